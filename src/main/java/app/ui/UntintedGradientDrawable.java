/*
 * Uses GradientDrawable's orientation-and-colors constructor unchanged; the two empty tint setters
 * below are its only difference.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

// Ignores tinting so the gradient keeps its own colors.
public final class UntintedGradientDrawable extends GradientDrawable {
    public UntintedGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        super(orientation, colors);
    }

    /**
     * A single tint colour is dropped.
     */
    @Override
    public void setTint(int tintColor) {
    }

    /**
     * A tint colour list is dropped as well.
     */
    @Override
    public void setTintList(ColorStateList tint) {
    }
}
