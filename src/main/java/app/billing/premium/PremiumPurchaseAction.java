/*
 * When invoked, starts the billing flow for the activity and adds the returned subscription to the
 * preference's CompositeDisposable, so that the subscription can be disposed together with the
 * preference's other subscriptions.
 */
package app.billing.premium;

import app.ui.BaseActivity;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.BillingFlowKt;
import com.vanniktech.feature.billing.PremiumPreference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumPurchaseAction implements Function0 {
  public final PremiumPreference preference;
  public final Billing billing;
  public final BaseActivity activity;


  public PremiumPurchaseAction(final BaseActivity baseActivity, final PremiumPreference premiumPreference, final Billing billing) {
    this.preference = premiumPreference;
    this.billing = billing;
    this.activity = baseActivity;
  }

  @Override
  public final Unit invoke() {
    final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = this.preference.subscriptions;
    // Kind 0 of LazyProviders only returns Unit, so both callbacks given to the flow have no side
    // effects of their own.
    final LazyProviders action = new LazyProviders(0);
    final EmptyAction action2 = new EmptyAction();
    // The flow's subscription is kept in the composite; clearing the composite ends it.
    app.wiring.RxUtils.add(subscriptions, BillingFlowKt.subscribeBilling(this.billing, this.activity, action, action2));
    return Unit.INSTANCE;
  }
}
