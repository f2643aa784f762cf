/*
 * Implements ViewBinding by hand. The root LinearLayout holds the two WizardTextSizeView children,
 * and getRoot returns that layout so the binding works wherever a ViewBinding is expected.
 */
package bindings;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView;
import com.vanniktech.ui.LinearLayout;

/**
 * Binding of one cell of the score grid (app.wizard3.TextSizeSettingsView): the points and, beside
 * them, the bid.
 */
public final class TextSizeBinding implements ViewBinding {
  public final LinearLayout root;
  public final WizardTextSizeView points;
  public final WizardTextSizeView prediction;

  public TextSizeBinding(LinearLayout root, WizardTextSizeView points, WizardTextSizeView prediction) {
    this.root = root;
    this.points = points;
    this.prediction = prediction;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
