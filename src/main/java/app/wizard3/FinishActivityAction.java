package app.wizard3;

import com.vanniktech.feature.wizard.game.WizardGameActivity;

import D5.a_2;

import q5.x_2;

public final class FinishActivityAction implements a_2 {

    public final WizardGameActivity activity;

    @Override
    public final Object a() {
        // Closes the game activity, then returns the shared x_2.a value.
        activity.finish();
        return x_2.a;
    }

    public FinishActivityAction(WizardGameActivity activity) {
        this.activity = activity;
    }
}
