/*
 * Sets the colour of the status bar icons from the app palette for one activity.
 */
package display;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.ui.Color;

import core.Components;

/**
 * The screen draws edge to edge and the toolbar lies under the status bar, so the status bar icons
 * follow the toolbar colour: dark icons on a light toolbar, light icons otherwise.
 */
public final class SystemBars {
    private SystemBars() {
    }

    public static void configure(BaseActivity activity) {
        CustomTabColors theme = Components.theme(activity);
        // Without a palette, for example when the application is not WizardApplication, the system
        // default stays.
        if (theme == null) {
            return;
        }
        // resolve picks the day or the night toolbar colour.
        int toolbarColor = theme.themingColors.toolbarColors.resolve(theme.night);
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // true asks for dark icons.
        controller.setAppearanceLightStatusBars(Color.isLight(toolbarColor));
    }
}
