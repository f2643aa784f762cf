/*
 * A Function0 that starts game deletion as a coroutine tied to the game activity's lifecycle, then
 * returns Unit straight away without waiting for the deletion to finish.
 */
package app.wizard3;

import com.vanniktech.feature.wizard.game.DeleteGameCoroutine;
import com.vanniktech.feature.wizard.game.WizardGameActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchGameAction implements Function0<Object> {

    public final WizardGameActivity activity;

    @Override
    public final Object invoke() {
        // Launches a DeleteGameCoroutine for this activity in its lifecycle scope.
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(activity),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new DeleteGameCoroutine(activity));
        // launch does not block, so Unit comes back while the coroutine may still be running. The
        // lifecycle scope cancels the coroutine if the activity is destroyed.
        return Unit.INSTANCE;
    }

    public LaunchGameAction(WizardGameActivity activity) {
        this.activity = activity;
    }

}
