// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
