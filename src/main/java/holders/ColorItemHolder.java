/*
 * Plain holder of one swatch's views, the root frame, the ColorView circle and the check icon, all
 * final and set in the constructor.
 */
package holders;

import android.widget.FrameLayout;

import com.vanniktech.feature.preferences.ColorView;
import com.vanniktech.ui.TextIconView;

/**
 * A colour swatch of the colour grid (layout item_circle): the circle and the check icon over it.
 */
public final class ColorItemHolder {
    public final FrameLayout root;
    public final ColorView colorView;
    public final TextIconView checkIcon;

    public ColorItemHolder(FrameLayout root, ColorView colorView, TextIconView checkIcon) {
        this.root = root;
        this.colorView = colorView;
        this.checkIcon = checkIcon;
    }
}
