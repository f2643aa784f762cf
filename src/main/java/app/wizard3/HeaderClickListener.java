/*
 * Click handler for a round header. A click asks the current-game activity to show the actions for
 * the round index fixed at construction, and it does nothing when no activity was given.
 */
package app.wizard3;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

public final class HeaderClickListener implements android.view.View.OnClickListener {

    public final WizardCurrentGameActivity activity;

    public final int index;

    @Override
    public void onClick(android.view.View view) {
        if(activity != null)
            activity.showRoundActions(index);
    }

    public HeaderClickListener(WizardCurrentGameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
