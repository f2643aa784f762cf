package app.ui;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.nightmode.NightModeProvider;
import app.theme.CustomTabColors;
import app.wizard2.WizardUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;

/**
 * Base for screens. It owns a disposables container that is disposed in onDestroy, and it sets up
 * edge-to-edge drawing.
 */
public abstract class BaseActivity extends AppCompatActivity implements NightModeProvider {
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The colours this screen was built with; the settings can change them while it is stopped.
    private CustomTabColors createdColors;

    @Override
    public final boolean isNightMode() {
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        // Mode 1 forces day and mode 2 forces night. Any other mode follows the configuration,
        // where uiMode & 48 == 32 means night.
        return defaultNightMode != 1 && (defaultNightMode == 2 || (getResources().getConfiguration().uiMode & 48) == 32);
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition must come right after finish to affect this close. From API 34
        // onCreate registers the close animation instead.
        if (Build.VERSION.SDK_INT < 34) {
            TransitionType finishActivityTransition = ActivityTransitions.of(this);
            overridePendingTransition(finishActivityTransition.finishEnterAnimation, finishActivityTransition.finishExitAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Draws edge to edge with system bar styles that follow the dark mode of the resources.
        Function1<Resources, Boolean> detectDarkMode = resources -> (resources.getConfiguration().uiMode & 48) == 32;
        // Status bar style uses 0 for both scrim colors. The navigation bar gets separate light
        // and dark scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, detectDarkMode);
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
        // Bar darkness is decided once, from the decor view's resources; the implementation is
        // chosen by API level.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        // Edge-to-edge is applied before super.onCreate runs.
        super.onCreate(savedInstanceState);
        createdColors = WizardUtils.appComponent(this).themedTabColors(this);
        // From API 34 finish() no longer overrides the transition, so the close animation is
        // registered here.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionType transitionType = ActivityTransitions.of(this);
            ActivityTransitionClose.overrideTransition(this, transitionType.finishEnterAnimation, transitionType.finishExitAnimation);
        }
    }

    /**
     * A screen coming back after the toolbar colour or the colour changed is rebuilt in them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!WizardUtils.appComponent(this).themedTabColors(this).equals(createdColors)) {
            recreate();
        }
    }

    @Override
    public final void onDestroy() {
        // Disposed before super.onDestroy, so subscriptions end while the activity still exists.
        this.disposables.dispose();
        super.onDestroy();
    }
}
