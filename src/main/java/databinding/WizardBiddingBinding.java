/*
 * Holds the bidding screen's views under typed fields and returns the root through ViewBinding.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.Button;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.Toolbar;

/**
 * Binding of the bidding screen (WizardBiddingActivity, layout wizard_bidding): the bombs row and
 * its count, the rows container, the remaining-tricks label, the save button and the toolbar.
 */
public final class WizardBiddingBinding implements ViewBinding {
  /**
   * The root is the library's LinearLayout, written out in full because the rows use the platform
   * LinearLayout of the same simple name.
   */
  public final com.vanniktech.ui.LinearLayout root;
  public final LinearLayout bombs;
  public final PrimaryTextView bombsCount;
  public final LinearLayout players;
  public final PrimaryTextView remaining;
  public final Button save;
  public final Toolbar toolbar;

  /**
   * The constructor only stores the views it gets; finding them is up to the caller.
   */
  public WizardBiddingBinding(com.vanniktech.ui.LinearLayout root, LinearLayout bombs, PrimaryTextView bombsCount, LinearLayout players, PrimaryTextView remaining, Button save, Toolbar toolbar) {
    this.root = root;
    this.bombs = bombs;
    this.bombsCount = bombsCount;
    this.players = players;
    this.remaining = remaining;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  public com.vanniktech.ui.LinearLayout getRoot() {
    return root;
  }
}
