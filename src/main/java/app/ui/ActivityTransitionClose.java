/*
 * Delegates to BaseActivity.overrideActivityTransition, passing the fixed first argument 1 with
 * both animations.
 */
package app.ui;

public final class ActivityTransitionClose {
    public static void overrideTransition(BaseActivity baseActivity, int enterAnim, int exitAnim) {
        baseActivity.overrideActivityTransition(1, enterAnim, exitAnim);
    }
}
