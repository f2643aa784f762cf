/*
 * Applies a CustomTabColors palette to text views. The primary style sets the text, link and hint
 * colours; the secondary one dims the text.
 */
package app.ui;

import android.widget.TextView;

import app.theme.CustomTabColors;

/**
 * Text colours of the themed text views.
 */
public final class TextViewColors {
    private TextViewColors() {
    }

    public static void applyTheme(TextView view, CustomTabColors theme) {
        view.setTextColor(theme.getTextColor());
        view.setLinkTextColor(theme.getOnColor());
        view.setHintTextColor(theme.getDimmedTextColor());
    }

    /**
     * Leaves the hint colour unchanged.
     */
    public static void applySecondaryTheme(TextView view, CustomTabColors theme) {
        view.setTextColor(theme.getDimmedTextColor());
        view.setLinkTextColor(theme.getOnColor());
    }
}
