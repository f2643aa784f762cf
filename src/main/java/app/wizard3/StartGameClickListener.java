/*
 * Click handler on the game screen that passes a new OpenCurrentGameAction, built from the held
 * activity and detail, to the activity's runAction. A fresh action is built on every click.
 */
package app.wizard3;

import com.vanniktech.feature.wizard.game.WizardGameActivity;

import app.wizard2.WizardGameDetail;

public final class StartGameClickListener implements android.view.View.OnClickListener {

    public final WizardGameActivity activity;

    public final WizardGameDetail detail;

    @Override
    public void onClick(android.view.View view) {
        activity.runAction(new OpenCurrentGameAction(activity, detail));
    }

    public StartGameClickListener(WizardGameActivity activity, WizardGameDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }
}
