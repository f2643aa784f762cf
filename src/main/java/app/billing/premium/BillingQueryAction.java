/*
 * Runs when the upsell dialog's positive button is pressed. It asks billing for its status with
 * observeBillingStatus(false), does the work on the io scheduler and delivers the result on the
 * main thread. A status goes through ViewHandler to PurchaseSuccessCallback, which also receives
 * the continuation, and an error goes to UpsaleFailureCallback.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.wizard.WizardMainActivity;

import app.billing.ViewHandler;
import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

public final class BillingQueryAction implements Function0 {
    public final CompositeDisposable disposables;
    public final Billing billing;
    public final WizardMainActivity activity;
    public final boolean offerPremium;
    public final Object continuation;

    public BillingQueryAction(CompositeDisposable disposables, Billing billing, WizardMainActivity activity, boolean offerPremium, Object continuation) {
        this.disposables = disposables;
        this.billing = billing;
        this.activity = activity;
        this.offerPremium = offerPremium;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        Single<Billing.BillingStatus> billingStatus = this.billing.observeBillingStatus(false);
        // subscribeOn moves the billing query off the main thread, and observeOn brings both
        // callbacks back to it because they touch the activity.
        Single<Billing.BillingStatus> scheduledStatus = billingStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        WizardMainActivity activity = this.activity;
        Object continuation = this.continuation;
        boolean offerPremium = this.offerPremium;

        ViewHandler onStatus = new ViewHandler(
                4, new PurchaseSuccessCallback(activity, offerPremium, continuation)
        );
        // Both callbacks get the activity and offerPremium. Only the success path also receives
        // continuation.
        UpsaleFailureCallback onError = new UpsaleFailureCallback(activity, offerPremium);

        // The subscription is added to disposables, so it is disposed with that container.
        RxUtils.add(this.disposables, scheduledStatus.subscribe(onStatus, onError::invoke));
        // Returns at once; the status arrives later through the callbacks.
        return Unit.INSTANCE;
    }
}
