package com.vanniktech.feature.billing;

import functions.Action;

import app.billing.ViewHandler;
import app.billing.premium.BiddingProvider;
import app.billing.premium.DispatchCallback;
import app.billing.premium.ErrorHandler;
import app.billing.premium.Premium;
import app.billing.premium.PremiumFeature;
import app.billing.premium.PurchaseFlowCallback;
import app.billing.premium.PurchaseResultCallback;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import observers.ConsumerObserver;
import operators.SubscribeOnObservable;

import reactive.Observable;

import schedulers.Schedulers;

import disposables.Subscription;
import disposables.WizardDisposables;

public final class BillingFlowKt {
  /**
   * Returns either the purchase flow's disposables or whatever onFallbackRequested returns. That
   * value must be a Subscription, or the cast throws.
   */
  public static Subscription createPurchaseFlow(BaseActivity activity, boolean inAppBillingSupported, Premium premiumHandler, PremiumFeature premiumFeature, Action onFallbackRequested) {
    final BiddingProvider onSuccess = new BiddingProvider(0);

    if (inAppBillingSupported) {
      final WizardDisposables disposables = new WizardDisposables();

      // The feature's SKU is used, with "premium" as the fallback.
      final Billing billingFlow = BillingFactoryKt.createBilling(activity, premiumFeature.sku, "premium", disposables);

      // The cast holds because createBilling only returns PlayBilling.
      Observable observable = new SubscribeOnObservable(((PlayBilling) billingFlow).observeInAppSupported(), Schedulers.io());

      // The same disposables holds the connection cleanup and this subscription, and it is also
      // handed to the callback. Disposing the returned value stops all of them.
      RxUtils.addDisposable(disposables, RxUtils.subscribeWith(observable,
              new PurchaseFlowCallback(onFallbackRequested, onSuccess, activity, disposables, billingFlow, premiumHandler, premiumFeature)));

      return disposables;
    } else {
      // Without in-app billing no client is created at all.
      return (Subscription) onFallbackRequested.call();
    }
  }

  public static final ConsumerObserver subscribeBilling(Billing billingFlow, BaseActivity activity, Action onFallbackRequested, Action onSuccess) {
    // force is false here.
    final Observable observable = new SubscribeOnObservable(billingFlow.observeBillingStatus(false), Schedulers.io());
    final ViewHandler onStatus = new ViewHandler(2, new DispatchCallback(activity, onSuccess, onFallbackRequested));
    final PurchaseResultCallback onError = new PurchaseResultCallback(0, new ErrorHandler(activity, 0, onSuccess));
    final ConsumerObserver observer = new ConsumerObserver<>(onStatus, onError);
    observable.subscribe(observer);
    // The caller owns the returned observer and must dispose it.
    return observer;
  }
}
