/*
 * Builds ColorStateLists from plain ints and tints image views with them.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * Colour state lists for the themed widgets.
 */
public final class Tints {
    private Tints() {
    }

    public static ColorStateList solid(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * onColor while state is set, offColor otherwise. For example state_enabled gives the on colour
     * to an enabled button and the off colour to a disabled one.
     */
    public static ColorStateList stateList(int state, int onColor, int offColor) {
        // State specs are checked in order, and the empty spec matches anything, so it must stay
        // last or onColor would never show.
        return new ColorStateList(new int[][]{new int[]{state}, new int[]{}}, new int[]{onColor, offColor});
    }

    public static void tintView(ImageView view, int color) {
        view.setImageTintList(solid(color));
    }
}
