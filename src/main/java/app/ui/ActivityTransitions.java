/*
 * Keeps a screen's opening animation and its up button in step with the TransitionType ordinal
 * carried in the launch Intent. A launcher puts the ordinal under EXTRA, starts the activity and
 * then calls applyTransition. The opened screen reads the same ordinal through of, and both
 * getHomeAsUpIndicator and getHomeDescription use it, so the icon and its spoken label always
 * agree. showDialog is a separate helper for a simple alert with one or two buttons.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vanniktech.wizard.R;

import app.theme.CustomTabColors;
import core.Components;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen transitions chosen by the extra "arg-ui-animation-type", and the toolbar's up button that
 * goes with them (a close icon for a modal screen, a back arrow otherwise).
 */
public final class ActivityTransitions {
    /**
     * ItemClickListener writes this same literal key, so renaming only one side makes of fall back
     * to NORMALLY.
     */
    public static final String EXTRA = "arg-ui-animation-type";

    private ActivityTransitions() {
    }

    /**
     * The type this activity was started with; NORMALLY when the extra is missing or unknown.
     */
    public static TransitionType of(Activity activity) {
        Intent intent = activity.getIntent();
        // A null intent or a missing extra both read as 0, which is the ordinal of NORMALLY.
        int ordinal = intent != null ? intent.getIntExtra(EXTRA, 0) : 0;
        TransitionType[] types = TransitionType.values();
        // Out-of-range values yield NORMALLY instead of an ArrayIndexOutOfBoundsException; for
        // example, 7 and -1 both give NORMALLY.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : TransitionType.NORMALLY;
    }

    /**
     * Called right after startActivity, so the opening animation goes with that launch.
     */
    public static void applyTransition(Activity activity, TransitionType type) {
        activity.overridePendingTransition(type.startEnterAnimation, type.startExitAnimation);
    }

    public static Drawable getHomeAsUpIndicator(BaseActivity activity) {
        int icon = of(activity) == TransitionType.MODALLY ? R.drawable.ic_transition_close : R.drawable.ic_transition_back;
        // mutate gives this drawable its own state, so the tint below does not carry over to other
        // users of the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, icon).mutate());
        CustomTabColors theme = Components.theme(activity);
        // Without a theme, the icon keeps its resource colour.
        if (theme != null) {
            DrawableCompat.setTint(drawable, theme.toolbarColors.resolve(theme.night));
        }
        return drawable;
    }

    public static String getHomeDescription(BaseActivity activity) {
        return activity.getString(of(activity) == TransitionType.MODALLY ? R.string.transition_close : R.string.transition_navigate_up);
    }

    /**
     * A dialog with a title, a message and up to two buttons, each running its action. A null
     * negative text leaves the negative button out; a null action just closes the dialog.
     */
    public static void showDialog(Activity activity, String title, String message, String positive, String negative, Function0<Unit> onPositive, Function0<Unit> onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.invoke();
                    }
                });
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (onNegative != null) {
                    onNegative.invoke();
                }
            });
        }
        builder.show();
    }
}
