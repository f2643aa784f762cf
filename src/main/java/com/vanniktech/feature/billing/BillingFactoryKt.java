package com.vanniktech.feature.billing;

import app.billing.SupportMeBilling;
import app.billing.premium.ConnectionEndRunnable;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import shared.BillingClientWrapper;

import api.Client;

import disposables.DisposableAction;
import disposables.WizardDisposables;

import components.Logger;

public final class BillingFactoryKt {
  /**
   * fallbackSku may be null, as createPremiumBilling passes. The returned PlayBilling shares
   * supportMe with the cleanup action.
   */
  public static final Billing createBilling(BaseActivity activity, String sku, String fallbackSku, WizardDisposables compositeDisposable) {
    Logger.from(activity).config();
    final Client client = Logger.from(activity).client();
    final BillingClientWrapper wrapper = new BillingClientWrapper(client);
    final SupportMeBilling supportMe = new SupportMeBilling(activity, wrapper);

    ConnectionEndRunnable connectionEndRunnable = new ConnectionEndRunnable(supportMe);
    // connectionEndRunnable runs when compositeDisposable is disposed, so the caller's container
    // decides when the connection ends.
    RxUtils.addDisposable(compositeDisposable, new DisposableAction(connectionEndRunnable));
    return new PlayBilling(activity.getApplication(), supportMe, sku, fallbackSku);
  }

  public static final Billing createRemoveAdsBilling(BaseActivity activity, WizardDisposables compositeDisposable) {
    // Remove-ads falls back to the "premium" SKU.
    return createBilling(activity, "remove_ads_in_app", "premium", compositeDisposable);
  }

  public static final Billing createPremiumBilling(BaseActivity activity, WizardDisposables compositeDisposable) {
    // Premium has no fallback SKU.
    return createBilling(activity, "premium", null, compositeDisposable);
  }
}
