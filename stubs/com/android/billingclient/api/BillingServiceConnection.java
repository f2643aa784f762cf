// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Connection to the Play Store's billing service. No such service exists here. */
public final class BillingServiceConnection implements ServiceConnection {
  public final Object lock = new Object();
  public final BillingClientImpl client;
  public BillingClientStateListener listener;
  public boolean disconnected;

  public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
    this.client = client;
    this.listener = listener;
  }

  @Override public void onServiceConnected(ComponentName name, IBinder binder) {
    // Nothing here speaks the billing service's protocol, so the setup reports it unavailable.
    client.clientState = 0;
    final BillingClientStateListener current;
    synchronized (lock) {
      current = disconnected ? null : listener;
    }
    if (current != null) {
      current.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
    }
  }

  @Override public void onServiceDisconnected(ComponentName name) {
    client.service = null;
    client.clientState = 0;
    final BillingClientStateListener current;
    synchronized (lock) {
      current = disconnected ? null : listener;
    }
    if (current != null) {
      current.onBillingServiceDisconnected();
    }
  }
}
