package app.wizard2;

import app.actions.ActivityActionLambda;
import app.dialogs.ConfirmDialogs;
import app.rx.RxExtensions;
import app.ui.BaseActivity;
import app.ui.Notifier;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.importexport.WizardDeletePreference;

import feature.wizard.currentgame.CurrentWizardGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Three actions behind one Function0, chosen by kind. target must be the type that kind expects,
 * or the cast throws.
 */
public final class WizardActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public WizardActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Y5.h_2 noTimestamp = null;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((WizardStatisticsAction) target).invoke();
                    // Unlike the other branches, kind 0 returns a W4.e_2 built from a5.a_2.b, not
                    // Unit.
                    a5.a_2.d_2 emptyAction = a5.a_2.b;
                    return new W4.e_2(emptyAction);
                }
            case 1:
                {
                    int initialValue = WizardCurrentGameActivity.INITIAL_VALUE;
                    BaseActivity activity = (WizardCurrentGameActivity) target;
                    W4.b_2 disposables = activity.disposables;
                    CurrentWizardGame currentGame = WizardComponents.of(activity).preferences.getCurrentGame();
                    // The dialog's subscription joins the activity's disposables. With no current
                    // game the timestamp passed is null.
                    RxExtensions.plusAssign(disposables, ConfirmDialogs.show(activity, "cancel game", currentGame != null ? currentGame.createdAt : noTimestamp, WizardComponents.of(activity), new ActivityActionLambda(5, activity)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    int initialValue = Notifier.INITIAL_VALUE;
                    BaseActivity activity = (BaseActivity) target;
                    Notifier notifier = Notifier.Factory.create(activity);
                    // Every kind other than 0 and 1 lands here and launches the delete coroutine
                    // with a fresh notifier.
                    F1.e_2.e(K1.e_2.d(activity), null, null, new WizardDeletePreference.DeleteCoroutine(activity, notifier, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
