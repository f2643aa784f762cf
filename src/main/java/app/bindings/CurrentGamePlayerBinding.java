/*
 * Holds one player's column views for the score grid, with the custom LinearLayout as root.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.wizard.currentgame.WizardColumnView;
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView;
import com.vanniktech.ui.DotView;

/**
 * Binding of one player's column in the score grid (app.wizard3.CurrentGamePlayerView): the colour
 * dot, the column, the name and the rounds below it.
 */
public final class CurrentGamePlayerBinding implements ViewBinding {
  public final com.vanniktech.ui.LinearLayout root;
  public final DotView dot;
  public final WizardColumnView column;
  public final WizardPlayerTextSizeView name;
  /**
   * The rounds container is the platform LinearLayout, while the root is the custom one; the
   * custom one is written with its full name to keep the two apart.
   */
  public final LinearLayout rounds;

  public CurrentGamePlayerBinding(com.vanniktech.ui.LinearLayout root, DotView dot, WizardColumnView column, WizardPlayerTextSizeView name, LinearLayout rounds) {
    this.root = root;
    this.dot = dot;
    this.column = column;
    this.name = name;
    this.rounds = rounds;
  }

  @Override
  public com.vanniktech.ui.LinearLayout getRoot() {
    return root;
  }
}
