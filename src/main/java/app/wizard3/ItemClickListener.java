/*
 * Click handler for a player cell in the current game. A click opens the round actions for the
 * round stored in that cell's player model.
 */
package app.wizard3;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import feature.wizard.currentgame.CurrentWizardGamePlayerModel;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public final WizardCurrentGameActivity activity;

    public final CurrentWizardGamePlayerModel item;

    @Override
    public void onClick(android.view.View view) {
        // A null activity turns the click into a no-op, and the item is read only when an activity
        // is present.
        if(activity != null)
            activity.showRoundActions(item.round);
    }

    public ItemClickListener(WizardCurrentGameActivity activity, CurrentWizardGamePlayerModel item) {
        this.activity = activity;
        this.item = item;
    }
}
