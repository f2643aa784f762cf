/*
 * Same delegation to overrideActivityTransition, but with the fixed first argument 0.
 */
package app.ui;

public final class ActivityTransitionOpen {
    public static void overrideTransition(BaseActivity baseActivity, int enterAnim, int exitAnim) {
        baseActivity.overrideActivityTransition(0, enterAnim, exitAnim);
    }
}
