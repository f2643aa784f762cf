package app.billing.premium;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.wizard.WizardMainActivity;

import app.billing.ViewHandler;
import app.wiring.RxUtils;

import D5.a_2;
import W4.b_2;
import q5.x_2;

/**
 * Positive action of the purchase dialog: observes the billing status and routes the outcome to
 * the success or failure callback.
 */
public final class BillingQueryAction implements a_2 {
    public final b_2 repository;
    public final Billing billing;
    public final WizardMainActivity activity;
    public final boolean flag;
    public final R4.g state;

    public BillingQueryAction(b_2 repository, Billing billing, WizardMainActivity activity, boolean flag, R4.g state) {
        this.repository = repository;
        this.billing = billing;
        this.activity = activity;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object a() {
        T4.j_2 billingStatus = this.billing.observeBillingStatus(false);
        V4.b_2 scheduler = V4.a_2.a();
        T4.j_2 scheduledStatus = new h5.j_2<>(billingStatus, scheduler);

        WizardMainActivity activity = this.activity;
        R4.g state = this.state;
        boolean flag = this.flag;

        ViewHandler restoreHandler = new ViewHandler(
                4, new PurchaseSuccessCallback(activity, flag, state)
        );
        // Both callbacks get the activity and flag. Only the success path also receives state.
        ConsumerAdapter restoreFromFailure = new ConsumerAdapter(1, new UpsaleFailureCallback(activity, flag));

        c5.e_2 callback = new c5.e_2<>(restoreHandler, restoreFromFailure);
        scheduledStatus.a(callback);
        // The subscription is added to repository, so it is disposed with that container.
        RxUtils.addTo(this.repository, callback);
        return x_2.a;
    }
}
