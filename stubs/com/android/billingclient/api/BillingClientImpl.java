// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client. The app's own code connects it (binding the Play Store's billing service, which is
 * never there): every query then answers BILLING_UNAVAILABLE. Only a test may mark products as
 * purchased, through {@link #setPurchasedProductsForTests}; then the client counts as connected and
 * reports those products as owned.
 */
public final class BillingClientImpl extends BillingClient {
  /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
  public volatile int clientState;
  public final Context applicationContext;
  public final PendingPurchasesParams pendingPurchasesParams;
  public final PurchasesUpdatedListener purchasesUpdatedListener;
  public final String libraryVersion = "7.1.1";
  public BillingServiceConnection serviceConnection;
  /** The bound billing service; never set here. */
  public Object service;
  public ExecutorService executorService;
  public BroadcastManager broadcastManager;

  private static volatile List<String> purchasedProductsForTests;

  public BillingClientImpl(PendingPurchasesParams pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
    this.pendingPurchasesParams = pendingPurchasesParams;
    this.applicationContext = context.getApplicationContext();
    this.purchasesUpdatedListener = listener;
    this.broadcastManager = new BroadcastManager(this.applicationContext);
  }

  /** For tests only: the products the stand-in reports as purchased; no arguments resets it. */
  public static void setPurchasedProductsForTests(String... productIds) {
    purchasedProductsForTests = productIds.length == 0 ? null : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(productIds)));
  }

  private static boolean testMode() {
    return purchasedProductsForTests != null;
  }

  @Override public boolean isReady() {
    // Unlike the library, where readiness needs a connected billing service, this stub also counts
    // as ready in test mode, until endConnection sets state 3.
    return clientState == 2 || (testMode() && clientState != 3);
  }

  public void logEvent(Object event) {
    Log.d("BillingClient", String.valueOf(event));
  }

  public void logError(Object error) {
    Log.d("BillingClient", String.valueOf(error));
  }

  @Override public void endConnection() {
    logEvent(BillingEvents.create(12));
    if (serviceConnection != null && service != null) {
      applicationContext.unbindService(serviceConnection);
    }
    serviceConnection = null;
    service = null;
    if (executorService != null) {
      executorService.shutdownNow();
      executorService = null;
    }
    clientState = 3;
  }

  private BillingResult unavailable() {
    // When ready, this answers BILLING_UNAVAILABLE rather than asking a billing service as the
    // library does; otherwise it answers SERVICE_DISCONNECTED.
    return isReady() ? BillingResults.BILLING_UNAVAILABLE : BillingResults.SERVICE_DISCONNECTED;
  }

  @Override public BillingResult isFeatureSupported(String feature) {
    return testMode() ? BillingResults.OK : unavailable();
  }

  @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    // The listener runs at once on the calling thread with an empty list, even in test mode. The
    // library answers asynchronously with the product details Play returns.
    listener.onProductDetailsResponse(testMode() ? BillingResults.OK : unavailable(), new ArrayList<>());
  }

  @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    final List<String> products = purchasedProductsForTests;
    if (products == null) {
      listener.onQueryPurchasesResponse(unavailable(), new ArrayList<>());
      return;
    }
    final ArrayList<Purchase> purchases = new ArrayList<>();
    for (String productId : products) {
      try {
        final JSONObject json = new JSONObject()
            .put("packageName", applicationContext.getPackageName())
            .put("productId", productId)
            .put("purchaseToken", "test-token-" + productId)
            .put("purchaseTime", 0L)
            .put("purchaseState", 0)
            .put("quantity", 1)
            .put("acknowledged", true);
        // Each owned product becomes an acknowledged purchase with an empty signature and the
        // token "test-token-" plus its id.
        purchases.add(new Purchase(json.toString(), ""));
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    listener.onQueryPurchasesResponse(BillingResults.OK, purchases);
  }

  @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
    listener.onConsumeResponse(testMode() ? BillingResults.OK : unavailable(), params.getPurchaseToken());
  }

  @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    listener.onAcknowledgePurchaseResponse(testMode() ? BillingResults.OK : unavailable());
  }

  @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    // This never shows a purchase screen, even in test mode, where the library would start Play's
    // purchase flow.
    return unavailable();
  }
}
