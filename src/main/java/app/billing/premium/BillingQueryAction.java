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

/**
 * Positive action of the purchase dialog: observes the billing status and routes the outcome to
 * the success or failure callback.
 */
public final class BillingQueryAction implements Function0 {
    public final CompositeDisposable repository;
    public final Billing billing;
    public final WizardMainActivity activity;
    public final boolean flag;
    public final Object state;

    public BillingQueryAction(CompositeDisposable repository, Billing billing, WizardMainActivity activity, boolean flag, Object state) {
        this.repository = repository;
        this.billing = billing;
        this.activity = activity;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Single<Billing.BillingStatus> billingStatus = this.billing.observeBillingStatus(false);
        Single<Billing.BillingStatus> scheduledStatus = billingStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        WizardMainActivity activity = this.activity;
        Object state = this.state;
        boolean flag = this.flag;

        ViewHandler restoreHandler = new ViewHandler(
                4, new PurchaseSuccessCallback(activity, flag, state)
        );
        // Both callbacks get the activity and flag. Only the success path also receives state.
        UpsaleFailureCallback restoreFromFailure = new UpsaleFailureCallback(activity, flag);

        // The subscription is added to repository, so it is disposed with that container.
        RxUtils.add(this.repository, scheduledStatus.subscribe(restoreHandler, restoreFromFailure::invoke));
        return Unit.INSTANCE;
    }
}
