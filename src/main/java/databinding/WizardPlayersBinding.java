package databinding;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.Button;
import com.vanniktech.ui.CheckBox;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.PrimaryTintedCompoundTextView;
import com.vanniktech.ui.RecyclerView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

/**
 * Binding of the new-game card (WizardPlayersView, layout wizard_players_view): formula, start
 * button, back-down check box, help link and the player chips.
 */
public final class WizardPlayersBinding implements ViewBinding {
  public final LinearLayout root;
  public final AnyConfigurationVerticalView configView;
  public final Button button;
  public final CheckBox checkBox;
  public final PrimaryTintedCompoundTextView tintedText;
  public final RecyclerView recyclerView;

  public WizardPlayersBinding(LinearLayout root, AnyConfigurationVerticalView configView, Button button, CheckBox checkBox, PrimaryTintedCompoundTextView tintedText, RecyclerView recyclerView) {
    this.root = root;
    this.configView = configView;
    this.button = button;
    this.checkBox = checkBox;
    this.tintedText = tintedText;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
