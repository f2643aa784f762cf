/*
 * A window insets listener that sets a view's padding to the system bar insets plus a fixed
 * InsetsPadding, and stops the insets from going further down.
 */
package app.layout;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

/**
 * Takes the system bars on all four sides as padding, on top of the fixed padding.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final InsetsPadding insetsPadding;

    public InsetsPaddingListener(InsetsPadding insetsPadding) {
        this.insetsPadding = insetsPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = EdgeToEdgeUtils.getSystemBarInsets(insets);
        // Padding is rebuilt from the fixed base on every dispatch, so it never piles up: a system
        // top inset of 24 and a base top of 8 give 32 each time.
        view.setPadding(systemBars.left + insetsPadding.left, systemBars.top + insetsPadding.top, systemBars.right + insetsPadding.right, systemBars.bottom + insetsPadding.bottom);
        // Returning CONSUMED keeps the insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
