package com.vanniktech.feature.billing;

import functions.Action;

import billingapi.BillingProvider;

import app.ui.IndexedFunction;

import mapping.PriceMapper;

import android.app.Application;

import app.billing.ActionHandler;
import app.billing.DelegatingCallback;
import app.billing.PurchaseActionHandler;
import app.billing.ResultMapper;
import app.billing.StatusMapper;
import app.billing.premium.BillingProductSupplier;
import app.billing.premium.BillingSupportCheck;
import app.billing.premium.InAppSupportedMapper;
import app.billing.premium.PurchasePriceMapper;
import app.wizard.ClickHandler;

import helpers.CommonExtensions;

import operators.FallbackObservable;
import operators.MappedObservable;
import operators.ObservableOperator;

import lazy.Lazy;

import reactive.Observable;

/**
 * Each observe method starts from the same SKU stream of the shared SkuStore and adds its own
 * mapping.
 */
public final class PlayBilling implements Billing {
  public final Application application;
  public final BillingProvider supportMeBilling;
  public final String sku;
  public final String fallbackSku;
  /**
   * Built on first getValue(), not in the constructor. All three observe methods share one
   * instance.
   */
  public final Lazy<SkuStore> state;

  public PlayBilling(Application application, BillingProvider supportMeBilling, String sku, String fallbackSku) {
    this.application = application;
    this.supportMeBilling = supportMeBilling;
    this.sku = sku;
    this.fallbackSku = fallbackSku;
    this.state = CommonExtensions.lazy(new BillingProductSupplier(0, this));
  }

  @Override
  public final Observable<BillingStatus> observeBillingStatus(boolean force) {
    final SkuStore state = this.state.getValue();
    // observeSkus calls this at once to get its source, so the call happens when the stream is
    // built.
    final Action isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final ClickHandler clickHandler = new ClickHandler(2, this);
    final ObservableOperator skus = state.observeSkus(isBillingForInAppSupported);
    // force is passed through unchanged to the support check.
    final BillingSupportCheck billingSupportCheck = new BillingSupportCheck(state, clickHandler, force);
    final StatusMapper statusMapper = new StatusMapper(6, billingSupportCheck);
    return new MappedObservable<>(skus, statusMapper);
  }

  @Override
  public final Observable<PurchasePrice> observePrice() {
    final SkuStore state = this.state.getValue();
    final Action isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final PurchaseActionHandler purchaseActionHandler = new PurchaseActionHandler(2, this);
    final ObservableOperator skus = state.observeSkus(isBillingForInAppSupported);
    final PurchasePriceMapper purchasePriceMapper = new PurchasePriceMapper(purchaseActionHandler, 0, state);
    final ResultMapper resultMapper = new ResultMapper(4, purchasePriceMapper);
    return new MappedObservable<>(skus, resultMapper);
  }

  @Override
  public final Observable<Boolean> observeInAppSupported() {
    final SkuStore state = this.state.getValue();
    final Action isBillingForInAppSupported = () -> this.supportMeBilling.isBillingForInAppSupported();
    final InAppSupportedMapper inAppSupportedMapper = new InAppSupportedMapper(0, this);
    final ObservableOperator skus = state.observeSkus(isBillingForInAppSupported);
    final PriceMapper priceMapper = new PriceMapper(inAppSupportedMapper, 1, state);
    final ActionHandler priceHandler = new ActionHandler(3, priceMapper);
    final MappedObservable mapped = new MappedObservable<>(skus, priceHandler);
    final IndexedFunction fallbackFunction = new IndexedFunction(1, state);
    final DelegatingCallback fallbackCallback = new DelegatingCallback(3, fallbackFunction);
    final FallbackObservable withFallback = new FallbackObservable<>(mapped, fallbackCallback);
    final ActionHandler stateHandler = new ActionHandler(4, state);
    return new ObservableOperator<>(withFallback, stateHandler);
  }
}
