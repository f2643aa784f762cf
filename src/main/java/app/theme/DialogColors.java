/*
 * Paints a bottom sheet dialog's sheet view and its window's navigation bar in one given color.
 */
package app.theme;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vanniktech.wizard.R;

import app.ui.BaseActivity;

/**
 * Paints a bottom sheet in the screen's background colour: the sheet itself and the navigation
 * bar below it.
 */
public final class DialogColors {
    private DialogColors() {
    }

    public static void apply(BottomSheetDialog dialog, BaseActivity activity, int backgroundColor) {
        // Each part is painted only when it is found, so a missing sheet view or window is skipped
        // without error.
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(backgroundColor);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setNavigationBarColor(backgroundColor);
        }
    }
}
