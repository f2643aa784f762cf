package app.wizard2;

import feature.wizard.currentgame.CurrentWizardGame;

@w5.e_2(c = "com.example.feature.wizard.WizardDependencies", f = "WizardDependencies.kt", l = {132}, m = "finishGame")
public final class FinishGameContinuation extends w5.c_2 {
    public CurrentWizardGame session;
    public Object result;
    public int label;
    public final AppContainer container;

    public FinishGameContinuation(AppContainer appContainer, w5.c_2 continuation) {
        super(continuation);
        this.container = appContainer;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.container.finishGame(this);
    }
}
