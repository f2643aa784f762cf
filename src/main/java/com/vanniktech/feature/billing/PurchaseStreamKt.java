package com.vanniktech.feature.billing;

import functions.UnaryFunction;

import app.billing.premium.PurchaseStreamCallback;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import operators.SubscribeOnObservable;

import reactive.Observable;

import schedulers.Schedulers;

import disposables.WizardDisposables;

public final class PurchaseStreamKt {
  /**
   * The caller owns the returned container. The callback also receives it, so both sides can end
   * the stream.
   */
  public static final WizardDisposables observePurchases(Billing billingFlow, BaseActivity activity, UnaryFunction onPurchase) {
    final WizardDisposables compositeDisposable = new WizardDisposables();

    // Subscribed on the io scheduler.
    final Observable observable = new SubscribeOnObservable(billingFlow.observeInAppSupported(), Schedulers.io());

    RxUtils.addDisposable(compositeDisposable, RxUtils.subscribeWith(observable, new PurchaseStreamCallback(onPurchase, activity, compositeDisposable, billingFlow)));

    return compositeDisposable;
  }
}
