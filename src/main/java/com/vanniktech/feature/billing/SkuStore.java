/*
 * Holds the product id, the optional fallback id and a SkuStorage backed by the private "skus"
 * shared preferences. It answers whether billing is supported. observeSkus maps a completed
 * support check to true and lets a BillingNetworkTask built on this store supply the answer when
 * the check fails.
 */
package com.vanniktech.feature.billing;

import app.billing.SupportMeBilling;
import app.wiring.BillingNetworkTask;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function0;

import storage.SkuStorage;

public final class SkuStore {
  public final Application application;
  public final SupportMeBilling supportMeBilling;
  public final String sku;
  public final String fallbackSku;
  public final SkuStorage skuStorage;

  public SkuStore(Application application, SupportMeBilling supportMeBilling, String sku, String fallbackSku) {
    this.application = application;
    this.supportMeBilling = supportMeBilling;
    this.sku = sku;
    this.fallbackSku = fallbackSku;

    // Each store opens the preferences once, through the application context, so all stores share
    // the same "skus" file.
    final SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("skus", Context.MODE_PRIVATE);
    this.skuStorage = new SkuStorage(sharedPreferences);
  }

  /** Whether billing is supported; a failed check is logged and answers false. */
  public final Single<Boolean> observeSkus(Function0<Completable> billingSupportedSource) {
    // Called synchronously, so the check is built when the stream is.
    final Completable source = billingSupportedSource.invoke();
    // A check that completes without error emits true.
    return source.toSingleDefault(true).onErrorReturn(new BillingNetworkTask(4, this));
  }
}
