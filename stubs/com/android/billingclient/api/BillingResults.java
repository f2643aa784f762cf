// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

/** The fixed results the client reports. */
public final class BillingResults {
  public static final BillingResult OK = result(BillingClient.BillingResponseCode.OK, "");
  public static final BillingResult BILLING_UNAVAILABLE = result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
  public static final BillingResult CLIENT_CONNECTING = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
  public static final BillingResult SERVICE_DISCONNECTED = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
  public static final BillingResult ITEM_NOT_OWNED = result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "");

  private BillingResults() {
  }

  private static BillingResult result(int code, String message) {
    return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
  }
}
