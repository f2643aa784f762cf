// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
  public static final class BillingResponseCode {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;
    public static final int NETWORK_ERROR = 12;

    private BillingResponseCode() {
    }
  }

  public static final class FeatureType {
    public static final String PRODUCT_DETAILS = "fff";

    private FeatureType() {
    }
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {
    }
  }

  public abstract boolean isReady();

  public abstract void endConnection();

  public abstract BillingResult isFeatureSupported(String feature);

  public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

  public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

  public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

  public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
