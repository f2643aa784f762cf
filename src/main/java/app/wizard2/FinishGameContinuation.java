/*
 * Carries the suspended state of the container's finishCurrentGame call. invokeSuspend stores the
 * value it resumes with in result and re-enters finishCurrentGame with this same object, whose
 * game and label fields survive between steps.
 */
package app.wizard2;

import feature.wizard.currentgame.CurrentWizardGame;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.feature.wizard.WizardDependencies", f = "WizardDependencies.kt", l = {132}, m = "finishGame")
public final class FinishGameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CurrentWizardGame game;
    public Object result;
    public int label;
    public final AppContainer container;

    public FinishGameContinuation(AppContainer appContainer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.container = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // In the Kotlin coroutine convention, a set sign bit in label marks a resumption rather
        // than a fresh call.
        this.label |= 0x80000000;
        return this.container.finishCurrentGame(this);
    }
}
