/*
 * Checks in-app support off the main thread and passes the answer, on the main thread, to a
 * PurchaseStreamCallback. That callback also receives onPurchase, the billing and the returned
 * container. Disposing the container cancels the check together with whatever the callback adds to
 * it.
 */
package com.vanniktech.feature.billing;

import kotlin.jvm.functions.Function1;

import app.billing.premium.PurchaseStreamCallback;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class PurchaseStreamKt {
  public static final CompositeDisposable observePurchases(Billing billingFlow, BaseActivity activity, Function1 onPurchase) {
    final CompositeDisposable compositeDisposable = new CompositeDisposable();

    final Single<Boolean> observable = billingFlow.observeInAppSupported().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    RxUtils.add(compositeDisposable, RxUtils.subscribe(observable, new PurchaseStreamCallback(onPurchase, activity, compositeDisposable, billingFlow)));

    return compositeDisposable;
  }
}
