// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import android.content.Context;

/** A receiver the client may have registered; nothing registers one here. */
public final class BroadcastReceiverHolder {
  public boolean registered;

  public void unregister(Context context) {
    registered = false;
  }
}
