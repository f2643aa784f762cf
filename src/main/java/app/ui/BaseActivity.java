package app.ui;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import compat.CompatActivity;
import compat.NightModeSettings;
import disposables.WizardDisposables;
import functions.UnaryFunction;
import theme.NightModeAware;

/**
 * Base for screens. It owns a disposables container that is disposed in onDestroy, and it sets up
 * edge-to-edge drawing.
 */
public abstract class BaseActivity extends CompatActivity implements NightModeAware {
    public final WizardDisposables disposables = new WizardDisposables();

    @Override
    public final boolean isNightMode() {
        int defaultNightMode = NightModeSettings.defaultNightMode;
        // Mode 1 forces day and mode 2 forces night. Any other mode follows the configuration,
        // where uiMode & 48 == 32 means night.
        return defaultNightMode != 1 && (defaultNightMode == 2 || (getResources().getConfiguration().uiMode & 48) == 32);
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition must come right after finish to affect this close. From API 34
        // the call is skipped.
        if (Build.VERSION.SDK_INT < 34) {
            TransitionType finishActivityTransition = ActivityTransitions.of(this);
            overridePendingTransition(finishActivityTransition.finishEnterAnimation, finishActivityTransition.finishExitAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Draws edge to edge with system bar styles that follow the dark mode of the resources.
        UnaryFunction detectDarkMode = androidx.activity.B_2.z;
        // Status bar style uses 0 for both scrim colors. The navigation bar gets separate light
        // and dark scrims.
        androidx.activity.C_2 statusBarStyle = new androidx.activity.C_2(0, 0, detectDarkMode);
        int lightScrim = androidx.activity.m_2.a;
        int darkScrim = androidx.activity.m_2.b;
        androidx.activity.C_2 navigationBarStyle = new androidx.activity.C_2(lightScrim, darkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Bar darkness is decided once, here, from the decor view's resources.
        boolean statusBarIsDark = (Boolean) detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarIsDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdk = Build.VERSION.SDK_INT;
        // Implementation chosen by API level: 29 and up, 26 to 28, or older.
        androidx.activity.q_2 edgeToEdge = sdk >= 29 ? new androidx.activity.p_2()
                : sdk >= 26 ? new androidx.activity.o_2() : new androidx.activity.n_2();
        Window window = getWindow();
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        // Edge-to-edge is applied before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Disposed before super.onDestroy, so subscriptions end while the activity still exists.
        this.disposables.dispose();
        super.onDestroy();
    }
}
