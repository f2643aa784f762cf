/*
 * Implements Billing through a SupportMeBilling client for one product id and an optional fallback
 * id. A SkuStore backs every query; it is created on first use and then shared by all three
 * observe methods. Each method first asks the store whether in-app billing is supported, then
 * flatMaps that answer through a mapper into a billing status, a purchase price or an
 * in-app-supported flag. observeInAppSupported also turns errors into an answer and passes each
 * result to a handler holding the store.
 */
package com.vanniktech.feature.billing;

import android.app.Application;

import app.billing.DelegatingCallback;
import app.billing.PaddingInsetsListener;
import app.billing.PurchaseActionHandler;
import app.billing.SupportMeBilling;
import app.billing.premium.BillingProductSupplier;
import app.billing.premium.BillingSupportCheck;
import app.billing.premium.CursorMapper;
import app.billing.premium.InAppSupportedMapper;
import app.ui.ViewBinderFunction;
import app.wizard.ClickHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import mapping.PriceMapper;

public final class PlayBilling implements Billing {
  public final Application application;
  public final SupportMeBilling supportMeBilling;
  public final String sku;
  public final String fallbackSku;
  public final Lazy<SkuStore> state;

  public PlayBilling(Application application, SupportMeBilling supportMeBilling, String sku, String fallbackSku) {
    this.application = application;
    this.supportMeBilling = supportMeBilling;
    this.sku = sku;
    this.fallbackSku = fallbackSku;
    // The store is built by BillingProductSupplier the first time state is read, not in the
    // constructor.
    this.state = LazyKt.lazy((Function0<SkuStore>) new BillingProductSupplier(0, this));
  }

  @Override
  public final Single<BillingStatus> observeBillingStatus(boolean force) {
    final SkuStore state = this.state.getValue();
    // The check is passed as a function, so the store builds the Completable itself when
    // observeSkus is called.
    final Function0<Completable> isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final ClickHandler clickHandler = new ClickHandler(2, this);
    final Single<Boolean> skus = state.observeSkus(isBillingForInAppSupported);
    // force is handed to the support check unchanged.
    final BillingSupportCheck billingSupportCheck = new BillingSupportCheck(state, clickHandler, force);
    final PaddingInsetsListener statusMapper = new PaddingInsetsListener(6, billingSupportCheck);
    return skus.flatMap(statusMapper);
  }

  @Override
  public final Single<PurchasePrice> observePrice() {
    final SkuStore state = this.state.getValue();
    final Function0<Completable> isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final PurchaseActionHandler purchaseActionHandler = new PurchaseActionHandler(2, this);
    final Single<Boolean> skus = state.observeSkus(isBillingForInAppSupported);
    // The price mapper gets both the purchase action handler and the store, so it can read stored
    // data while mapping.
    final CursorMapper purchasePriceMapper = new CursorMapper(purchaseActionHandler, 0, state);
    final DelegatingCallback resultMapper = new DelegatingCallback(4, purchasePriceMapper);
    return skus.flatMap(resultMapper);
  }

  @Override
  public final Single<Boolean> observeInAppSupported() {
    final SkuStore state = this.state.getValue();
    final Function0<Completable> isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final InAppSupportedMapper inAppSupportedMapper = new InAppSupportedMapper(0, this);
    final Single<Boolean> skus = state.observeSkus(isBillingForInAppSupported);
    // Asks the store when billing is supported, else answers the last state it reported.
    final PriceMapper priceMapper = new PriceMapper(inAppSupportedMapper, 1, state);
    final Single<Boolean> mapped = skus.flatMap(supported -> (SingleSource<Boolean>) priceMapper.invoke(supported));
    // A failing query also answers the last state the store reported.
    final Single<Boolean> withFallback = mapped.onErrorReturn(error -> (Boolean) priceMapper.invoke(error));
    final ViewBinderFunction stateHandler = new ViewBinderFunction(1, state);
    // Each successful answer is first handed to a handler holding the store, and only then reaches
    // the subscriber.
    return withFallback.doOnSuccess(purchased -> stateHandler.invoke(purchased));
  }
}
