// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

/** The client's diagnostic events; here they are only logged. */
public final class BillingEvents {
  private BillingEvents() {
  }

  public static String create(int eventType) {
    return "event " + eventType;
  }

  public static String error(int reason, int operation, BillingResult result) {
    return "error " + reason + " in operation " + operation + ": " + result;
  }
}
