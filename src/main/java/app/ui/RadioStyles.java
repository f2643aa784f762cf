/*
 * Colours a radio button's label by its checked state through Tints.stateList; links take the tint
 * colour.
 */
package app.ui;

import android.widget.RadioButton;

/**
 * Text of a radio button: the text colour when checked, the dimmed colour otherwise.
 */
public final class RadioStyles {
    private RadioStyles() {
    }

    public static void apply(RadioButton button, int tintColor, int textColor, int dimmedColor) {
        // Checked gets textColor; every other state gets dimmedColor.
        button.setTextColor(Tints.stateList(android.R.attr.state_checked, textColor, dimmedColor));
        button.setLinkTextColor(tintColor);
    }
}
