/*
 * Binds each way of opening a screen to four animation resources: enter and exit when the screen
 * starts, and enter and exit when it finishes. ActivityTransitions reads startEnterAnimation and
 * startExitAnimation right after a launch.
 */
package app.ui;

import com.vanniktech.wizard.R;

/**
 * How a screen is opened and closed. The ordinal is the value of the extra "arg-ui-animation-type":
 * 0 slides in from the side, 1 comes up from the bottom like a dialog.
 */
public enum TransitionType {
    NORMALLY(R.anim.transition_slide_in_end, R.anim.transition_slide_out_start, R.anim.transition_slide_in_start, R.anim.transition_slide_out_end),
    /**
     * The covered screen stays put in both directions; only the modal screen moves.
     */
    MODALLY(R.anim.transition_slide_in_bottom, R.anim.transition_stay, R.anim.transition_stay, R.anim.transition_slide_out_bottom);

    public final int startEnterAnimation;
    public final int startExitAnimation;
    public final int finishEnterAnimation;
    public final int finishExitAnimation;

    TransitionType(int startEnterAnimation, int startExitAnimation, int finishEnterAnimation, int finishExitAnimation) {
        this.startEnterAnimation = startEnterAnimation;
        this.startExitAnimation = startExitAnimation;
        this.finishEnterAnimation = finishEnterAnimation;
        this.finishExitAnimation = finishExitAnimation;
    }
}
