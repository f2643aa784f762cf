/*
 * Starts purchase flows on top of a Billing. createPurchaseFlow checks in-app support on the io
 * scheduler and hands the answer, on the main thread, to a PurchaseFlowCallback; it calls the
 * fallback directly when in-app billing is off. subscribeBilling observes the billing status and
 * sends it to a result handler or an error handler. WhenMappings gives each BillingStatus its
 * branch index for the purchase result.
 */
package com.vanniktech.feature.billing;

import app.billing.ViewHandler;
import app.billing.premium.BiddingProvider;
import app.billing.premium.DispatchCallback;
import app.billing.premium.Premium;
import app.billing.premium.PremiumFeature;
import app.billing.premium.PurchaseFlowCallback;
import app.billing.premium.PurchaseResultCallback;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

public final class BillingFlowKt {
  /**
   * Returns either the purchase flow's disposables or whatever onFallbackRequested returns. That
   * value must be a Disposable, or the cast throws.
   */
  public static Disposable createPurchaseFlow(BaseActivity activity, boolean inAppBillingSupported, Premium premiumHandler, PremiumFeature premiumFeature, Function0 onFallbackRequested) {
    final BiddingProvider onSuccess = new BiddingProvider(0);

    if (inAppBillingSupported) {
      final CompositeDisposable disposables = new CompositeDisposable();

      // The product id comes from the feature, with premium as the fallback. The billing's
      // connection end joins disposables, so disposing the returned container also ends the
      // connection.
      final Billing billingFlow = BillingFactoryKt.createBilling(activity, premiumFeature.sku, "premium", disposables);

      final Single<Boolean> observable = billingFlow.observeInAppSupported().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      // The subscription goes into the same container that the callback receives. Disposing the
      // returned value therefore cancels the check together with anything the callback adds.
      RxUtils.add(disposables, RxUtils.subscribe(observable,
              new PurchaseFlowCallback(onFallbackRequested, onSuccess, activity, disposables, billingFlow, premiumHandler, premiumFeature)));

      return disposables;
    } else {
      return (Disposable) onFallbackRequested.invoke();
    }
  }

  public static final Disposable subscribeBilling(Billing billingFlow, BaseActivity activity, Function0 onFallbackRequested, Function0 onSuccess) {
    // The status query runs on the io scheduler, and both handlers are called on the main thread.
    final Single<Billing.BillingStatus> observable = billingFlow.observeBillingStatus(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    final ViewHandler onStatus = new ViewHandler(2, new PurchaseResultCallback(activity, onFallbackRequested, onSuccess));
    final DispatchCallback onError = new DispatchCallback(activity, 0, onFallbackRequested);
    // The caller owns the returned subscription and must dispose it.
    return observable.subscribe(onStatus, onError::invoke);
  }

  /** Branch index of each BillingStatus in the purchase result's when: PURCHASED 1, BILLING_NOT_SUPPORTED 2, USER_CANCELED 3. */
  public static final class WhenMappings {
    public static final int[] $SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus;

    static {
      // Statuses not listed keep 0, which matches no branch.
      final int[] map = new int[Billing.BillingStatus.values().length];
      map[Billing.BillingStatus.PURCHASED.ordinal()] = 1;
      map[Billing.BillingStatus.BILLING_NOT_SUPPORTED.ordinal()] = 2;
      map[Billing.BillingStatus.USER_CANCELED.ordinal()] = 3;
      $SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus = map;
    }
  }
}
