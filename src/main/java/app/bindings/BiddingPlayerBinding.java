/*
 * Holds the views of one bidding row with the row layout as root; getRoot returns that layout
 * typed as the custom LinearLayout, and the value field sits between the minus and plus icons.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.TextIconView;

/**
 * Binding of one player's row on the bidding screen (feature.wizard.currentgame.PlayerBiddingView):
 * minus, the value, plus and the name.
 */
public final class BiddingPlayerBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextIconView decrement;
  public final EditText editText;
  public final TextIconView increment;
  public final WizardPlayerTextSizeView name;

  public BiddingPlayerBinding(LinearLayout root, TextIconView decrement, EditText editText, TextIconView increment, WizardPlayerTextSizeView name) {
    this.root = root;
    this.decrement = decrement;
    this.editText = editText;
    this.increment = increment;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
