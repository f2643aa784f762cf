package app.wizard3;

import com.vanniktech.feature.wizard.game.DeleteGameCoroutine;
import com.vanniktech.feature.wizard.game.WizardGameActivity;

import D5.a_2;

import q5.x_2;

public final class LaunchGameAction implements a_2 {

    public final WizardGameActivity activity;

    @Override
    public final Object a() {
        // Hands a new DeleteGameCoroutine for this activity to F1.e_2.e; the two nulls and the 3
        // are passed as they stand.
        F1.e_2.e(
            K1.e_2.d(activity),
            null,
            null,
            new DeleteGameCoroutine(activity, null),
            3);
        return x_2.a;
    }

    public LaunchGameAction(WizardGameActivity activity) {
        this.activity = activity;
    }

}
