package com.vanniktech.feature.billing;

import functions.Action;

import billingapi.BillingProvider;

import reactive.Source;

import app.wiring.BillingNetworkTask;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import storage.SkuStorage;

import sources.ObservableFromSource;

import operators.ObservableOperator;

/**
 * Holds one SKU, an optional fallback SKU, and storage for SKU data.
 */
public final class SkuStore {
  public final Application application;
  public final BillingProvider supportMeBilling;
  public final String sku;
  public final String fallbackSku;
  public final SkuStorage skuStorage;

  public SkuStore(Application application, BillingProvider supportMeBilling, String sku, String fallbackSku) {
    this.application = application;
    this.supportMeBilling = supportMeBilling;
    this.sku = sku;
    this.fallbackSku = fallbackSku;

    // Every SkuStore opens the same private "skus" file, whatever its sku is, so SkuStorage must
    // keep products apart.
    final SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("skus", Context.MODE_PRIVATE);
    this.skuStorage = new SkuStorage(sharedPreferences);
  }

  public final ObservableOperator observeSkus(Action billingSupportedSource) {
    // Called synchronously. The action must return a Source, or the cast throws
    // ClassCastException.
    final Source source = (Source) billingSupportedSource.call();
    return new ObservableOperator<>(new ObservableFromSource<>(source), new BillingNetworkTask(4, this));
  }
}
