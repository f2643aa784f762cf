/*
 * Routes UI events and action picks to a presenter and an activity, both held as plain Objects and
 * cast when used. accept forwards each event to the presenter first, then to the activity,
 * treating each as a Consumer. onActionSelected passes a text size item's title to the presenter
 * as a MultiActionHandler. For a custom action it opens a single-line input dialog and observes
 * the dialog's result on the main thread, handing it to the presenter through a
 * BillingActionHandler. That subscription is tied to the activity's disposables, and any other
 * kind of action throws.
 */
package app.ui;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import androidx.core.util.Consumer;

import app.wizard.MultiActionHandler;
import app.wizard.PlayerNameDialogFragment;
import app.billing.BillingActionHandler;
import app.wiring.RxUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.SingleSubject;
import com.vanniktech.wizard.R;

public final class ActionHandler implements ActionListener, Consumer<Object> {
    public final Object activity;
    public final Object presenter;

    public ActionHandler(Object presenter, Object activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        ((Consumer<Object>) this.presenter).accept(event);
        ((Consumer<Object>) this.activity).accept(event);
    }

    @Override
    public void onActionSelected(ActionItem action) {
        // The presenter must be a MultiActionHandler for both branches below; any other type fails
        // here with ClassCastException.
        MultiActionHandler handler = (MultiActionHandler) this.presenter;
        if (action instanceof ActionTextSize) {
            handler.invoke(((ActionTextSize) action).title);
            return;
        }
        // Only ActionTextSize and CustomAction are handled, so any other item is treated as a
        // programming error.
        if (!(action instanceof CustomAction)) {
            throw new IllegalStateException((action + " should never happen.").toString());
        }
        // Asks for a value in a single-line dialog and forwards the result to the presenter.
        WizardCurrentGameActivity currentActivity = (WizardCurrentGameActivity) this.activity;
        String title = currentActivity.getString(R.string.text_size_custom);
        String hint = currentActivity.getString(R.string.text_size_custom);
        TextCapitalization keyboardType = TextCapitalization.DECIMAL_UNSIGNED;
        String error = currentActivity.getString(R.string.dialog_save);
        PlayerNameDialogFragment dialog = new PlayerNameDialogFragment();
        dialog.show(currentActivity.getSupportFragmentManager(), "SingleLineEditTextDialog");
        dialog.name = title;
        dialog.hint = hint;
        // Input is capped at 10 characters, and the keyboard is set to unsigned decimal entry.
        dialog.maxLength = 10;
        dialog.capitalization = keyboardType;
        dialog.buttonText = error;
        SingleSubject<String> results = dialog.resultSubject;
        // hide() hands the subscriber a plain Single, so it cannot push values into the dialog's
        // subject.
        Single<String> hidden = results.hide();
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The result is observed on the main thread before it reaches the presenter through the
        // BillingActionHandler built around it.
        Disposable subscription = RxUtils.subscribe(hidden.observeOn(scheduler), new BillingActionHandler(1, handler));
        // Adding the subscription to the activity's CompositeDisposable ends it when that
        // container is disposed.
        RxUtils.add(currentActivity.disposables, subscription);
    }
}
