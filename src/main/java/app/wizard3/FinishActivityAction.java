/*
 * A Function0 adapter over the held game activity: invoking it ends that activity and returns
 * Unit, so it fits wherever a no-result Kotlin callback is expected.
 */
package app.wizard3;

import com.vanniktech.feature.wizard.game.WizardGameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0<Object> {

    public final WizardGameActivity activity;

    @Override
    public final Object invoke() {
        // Closes the game activity.
        activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(WizardGameActivity activity) {
        this.activity = activity;
    }
}
