package app.wizard2;

import kotlinx.datetime.Instant;
import androidx.lifecycle.LifecycleOwnerKt;
import app.billing.WizardActionHandler;
import app.notification.NotificationPermissionHelper;
import app.ui.BaseActivity;
import app.ui.ProgressDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Instant noTimestamp = null;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((WizardStatisticsAction) target).invoke();
                    // Unlike the other branches, kind 0 returns an empty Disposable, not Unit.
                    return Disposable.fromAction(Functions.EMPTY_ACTION);
                }
            case 1:
                {
                    BaseActivity activity = (WizardCurrentGameActivity) target;
                    CompositeDisposable disposables = activity.disposables;
                    AppContainer container = WizardUtils.appComponent(activity);
                    CurrentWizardGame currentGame = container.settingsStore.getCurrentGame();
                    // Leaving drops the running game: play-again reminders are scheduled from its
                    // start (after asking for the notification permission where needed), then the
                    // stored game is cleared and the screen closes. The permission request joins
                    // the activity's disposables. With no current game the timestamp passed is null.
                    disposables.add(NotificationPermissionHelper.requestNotificationPermission(activity, "cancel game", currentGame != null ? currentGame.started : noTimestamp, container, new WizardActionHandler(5, activity)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseActivity activity = (BaseActivity) target;
                    ProgressDialog notifier = ProgressDialog.Factory.show(activity);
                    // Every kind other than 0 and 1 lands here (the confirmed "delete everything")
                    // and launches the delete coroutine while a progress dialog shows.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WizardDeletePreference.DeleteCoroutine(activity, notifier));
                    return Unit.INSTANCE;
                }
        }
    }
}
