/*
 * Plain holder that pairs a colour picker with its select button; it is not a ViewBinding and has
 * no root.
 */
package app.bindings;

import com.vanniktech.ui.Button;
import com.vanniktech.ui.view.ColorPickerView;

/**
 * The custom colour row of the colour picking screen: the picker and the button that selects its
 * colour.
 */
public final class CustomColorBinding {
    public final ColorPickerView colorPicker;
    public final Button select;

    public CustomColorBinding(ColorPickerView colorPicker, Button select) {
        this.colorPicker = colorPicker;
        this.select = select;
    }
}
