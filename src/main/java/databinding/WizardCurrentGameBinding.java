/*
 * Holds the current game screen's views, passed in by the caller, and returns the root through
 * ViewBinding.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.wizard.game.WizardGameView;
import com.vanniktech.ui.ConstraintLayout;
import com.vanniktech.ui.ExtendedFab;
import com.vanniktech.ui.OutlineButton;
import com.vanniktech.ui.Toolbar;

/**
 * Binding of the current-game screen (WizardCurrentGameActivity, layout
 * activity_wizard_current_game): banner, bidding button, remove-ads button, toolbar and score grid.
 */
public final class WizardCurrentGameBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final BannerView banner;
  public final ExtendedFab fab;
  public final OutlineButton button;
  public final Toolbar toolbar;
  public final WizardGameView wizardGame;

  /**
   * Arguments follow this order: root, banner, bidding button, remove-ads button, toolbar, score
   * grid. They are stored without checks.
   */
  public WizardCurrentGameBinding(ConstraintLayout root, BannerView banner, ExtendedFab fab, OutlineButton button, Toolbar toolbar, WizardGameView wizardGame) {
    this.root = root;
    this.banner = banner;
    this.fab = fab;
    this.button = button;
    this.toolbar = toolbar;
    this.wizardGame = wizardGame;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
