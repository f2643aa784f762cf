package app.ui;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.wizard.MultiActionHandler;
import app.wizard.PlayerNameDialogFragment;
import events.Event;
import events.EventDispatcher;
import app.billing.BillingActionHandler;
import observables.HiddenObservable;
import observables.ScheduledObservable;
import app.wiring.RxUtils;
import schedulers.TaskScheduler;
import schedulers.UiSchedulers;
import subjects.ResultSubject;
import subscriptions.Subscription;

/**
 * Forwards events and action choices. Presenter and activity are held as Object and cast on each
 * use.
 */
public final class ActionHandler implements ActionListener, EventDispatcher.Listener {
    public final Object activity;
    public final Object presenter;

    public ActionHandler(Object presenter, Object activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * The presenter sees each event before the activity.
     */
    @Override
    public void onEvent(Event event) {
        ((EventDispatcher.Listener) this.presenter).onEvent(event);
        ((EventDispatcher.Listener) this.activity).onEvent(event);
    }

    @Override
    public void onActionSelected(ActionItem action) {
        MultiActionHandler handler = (MultiActionHandler) this.presenter;
        if (action instanceof ActionTextSize) {
            // Forwards the title text, not the float value.
            handler.invoke(((ActionTextSize) action).title);
            return;
        }
        if (!(action instanceof CustomAction)) {
            // Only ActionTextSize and CustomAction are accepted. Any other item throws.
            throw new IllegalStateException((action + " should never happen.").toString());
        }
        // Asks for a value in a single-line dialog and forwards the result to the presenter.
        WizardCurrentGameActivity currentActivity = (WizardCurrentGameActivity) this.activity;
        // Title and hint use the same string resource.
        String title = currentActivity.getString(2131820990);
        String hint = currentActivity.getString(2131820990);
        KeyboardType keyboardType = KeyboardType.DECIMAL_UNSIGNED;
        String error = currentActivity.getString(2131820954);
        PlayerNameDialogFragment dialog = new PlayerNameDialogFragment();
        dialog.V(currentActivity.l(), "SingleLineEditTextDialog");
        dialog.name = title;
        dialog.hint = hint;
        // Input is capped at 10 characters, with an unsigned decimal keyboard type.
        dialog.maxLength = 10;
        dialog.capitalization = keyboardType;
        dialog.errorText = error;
        ResultSubject results = dialog.results;
        HiddenObservable hidden = new HiddenObservable<>(results);
        // Results are observed on the main scheduler, so the handler runs on the UI thread.
        TaskScheduler scheduler = UiSchedulers.main();
        Subscription subscription = RxUtils.subscribe(new ScheduledObservable<>(hidden, scheduler), new BillingActionHandler(1, handler));
        // Added to the activity's disposables, so the subscription ends when they are disposed.
        RxUtils.addTo(currentActivity.disposables, subscription);
    }
}
