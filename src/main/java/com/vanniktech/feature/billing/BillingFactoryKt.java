/*
 * Builds a Billing for an activity. A SupportMeBilling client, logging through the app component's
 * logger, is wrapped in a PlayBilling along with a product id and an optional fallback id. The
 * client's connection end is registered in the caller's CompositeDisposable, so disposing that
 * container runs it.
 */
package com.vanniktech.feature.billing;

import app.billing.SupportMeBilling;
import app.billing.premium.ConnectionEndRunnable;
import app.ui.BaseActivity;
import app.wiring.RxUtils;
import app.wizard2.WizardUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import shared.BillingLogger;

public final class BillingFactoryKt {
  public static final Billing createBilling(BaseActivity activity, String sku, String fallbackSku, CompositeDisposable compositeDisposable) {
    final BillingLogger logger = new BillingLogger(WizardUtils.appComponent(activity).getLogger());
    final SupportMeBilling supportMe = new SupportMeBilling(activity, logger);

    ConnectionEndRunnable connectionEndRunnable = new ConnectionEndRunnable(supportMe);
    // Only the caller's container is tied to the connection end; if it is never disposed, the
    // connection end never runs.
    RxUtils.add(compositeDisposable, Disposable.fromAction(connectionEndRunnable));
    return new PlayBilling(activity.getApplication(), supportMe, sku, fallbackSku);
  }

  public static final Billing createRemoveAdsBilling(BaseActivity activity, CompositeDisposable compositeDisposable) {
    // Remove-ads billing falls back to the premium product, while premium billing passes null as
    // its fallback.
    return createBilling(activity, "remove_ads_in_app", "premium", compositeDisposable);
  }

  public static final Billing createPremiumBilling(BaseActivity activity, CompositeDisposable compositeDisposable) {
    return createBilling(activity, "premium", null, compositeDisposable);
  }
}
