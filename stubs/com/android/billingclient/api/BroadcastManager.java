// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import android.content.Context;

/** Holds the client's broadcast receivers. */
public final class BroadcastManager {
  public final Context context;
  public final BroadcastReceiverHolder purchasesReceiver = new BroadcastReceiverHolder();
  public final BroadcastReceiverHolder pendingReceiver = new BroadcastReceiverHolder();

  public BroadcastManager(Context context) {
    this.context = context;
  }
}
