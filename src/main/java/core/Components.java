/*
 * Finds the shared container through the application context and builds the colour palette for a
 * context or a view. theme unwraps the context to its activity to learn whether night mode is on.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.View;

import com.vanniktech.wizard.WizardApplication;

import app.nightmode.NightModeProvider;
import app.theme.CustomTabColors;
import app.wizard2.AppContainer;

/**
 * Reaches the one AppContainer that WizardApplication holds. Everyone else goes through
 * WizardUtils.appComponent(context); views use getTheme(view).
 */
public final class Components {
    private Components() {
    }

    public static AppContainer component(Context context) {
        // Throws ClassCastException if the application is not WizardApplication; theme checks this
        // before it calls here.
        return ((WizardApplication) context.getApplicationContext()).getAppContainer();
    }

    /**
     * The palette for a view, or null in the layout editor or when the app is not ours (then the
     * view keeps the colours of its XML).
     */
    public static CustomTabColors getTheme(View view) {
        if (view.isInEditMode()) {
            return null;
        }
        return theme(view.getContext());
    }

    /**
     * The palette for the activity behind context; without one, night follows the configuration.
     */
    public static CustomTabColors theme(Context context) {
        if (!(context.getApplicationContext() instanceof WizardApplication)) {
            return null;
        }
        Context current = context;
        // Peels wrappers such as a theme wrapper around an activity until it reaches the activity,
        // or a context that is not a wrapper.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        NightModeProvider nightModeProvider;
        if (current instanceof NightModeProvider) {
            nightModeProvider = (NightModeProvider) current;
        } else {
            // Reads the night bit of the current configuration.
            boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // The value is read once, so this provider does not follow later configuration
            // changes.
            nightModeProvider = () -> night;
        }
        return component(context).themedTabColors(nightModeProvider);
    }
}
