/*
 * Holds the views of the new game card under typed fields, passed in by the caller, and returns
 * the root through ViewBinding.
 */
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
  public final AnyConfigurationVerticalView formula;
  public final Button start;
  public final CheckBox backDown;
  public final PrimaryTintedCompoundTextView help;
  public final RecyclerView recyclerView;

  /**
   * The constructor stores each view as given and does no lookup or null check.
   */
  public WizardPlayersBinding(LinearLayout root, AnyConfigurationVerticalView formula, Button start, CheckBox backDown, PrimaryTintedCompoundTextView help, RecyclerView recyclerView) {
    this.root = root;
    this.formula = formula;
    this.start = start;
    this.backDown = backDown;
    this.help = help;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
