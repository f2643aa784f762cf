/*
 * Ends the Play Billing client held by a SupportMeBilling, run as an Rx Action. When a client is
 * present, it logs an event and unregisters both broadcast receivers. It then marks the service
 * connection disconnected and clears its listener under that connection's lock, unbinds from the
 * service, shuts down the executor and sets clientState. Unless a non-Exception Throwable escapes,
 * the client reference on SupportMeBilling is nulled at the end, so a second run finds no client
 * and only clears the field again.
 */
package app.billing.premium;

import app.billing.SupportMeBilling;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingEvents;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BroadcastManager;

import com.google.android.gms.internal.play_billing.t_2;

import io.reactivex.rxjava3.functions.Action;

public final class ConnectionEndRunnable implements Action {
    public final SupportMeBilling connection;

    public ConnectionEndRunnable(SupportMeBilling connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        SupportMeBilling billingConnection = this.connection;
        BillingClientImpl client = billingConnection.client;
        if (client != null) {
            client.logEvent(BillingEvents.create(12));
            try {
                if (client.broadcastManager != null) {
                    BroadcastManager receiverManager = client.broadcastManager;
                    // Both receivers are unregistered against the manager's own context.
                    receiverManager.purchasesReceiver.unregister(receiverManager.context);
                    receiverManager.pendingReceiver.unregister(receiverManager.context);
                }
                if (client.serviceConnection != null) {
                    BillingServiceConnection serviceConnection = client.serviceConnection;
                    // The listener and the disconnected flag change together under the
                    // connection's lock, so code that holds the lock sees both updates or neither.
                    synchronized (serviceConnection.lock) {
                        serviceConnection.listener = null;
                        serviceConnection.disconnected = true;
                    }
                }
                // Unbinding needs both the connection and the service set, but the service is
                // cleared in every case.
                if (client.serviceConnection != null && client.service != null) {
                    t_2.d("BillingClient", "Unbinding from service.");
                    client.applicationContext.unbindService(client.serviceConnection);
                    // serviceConnection is cleared only after a successful unbind; when service
                    // was already null, it stays set.
                    client.serviceConnection = null;
                }
                client.service = null;
                if (client.executorService != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, and the field is
                    // then nulled.
                    client.executorService.shutdownNow();
                    client.executorService = null;
                }
                // The state becomes 3 (closed) on every path. An Exception is logged and swallowed, while other
                // throwables are rethrown after setting it.
                client.clientState = 3;
            } catch (Exception e) {
                t_2.f("BillingClient", "There was an exception while ending connection!", e);
                client.clientState = 3;
            } catch (Throwable th) {
                client.clientState = 3;
                throw th;
            }
        }
        // Runs whether or not a client was present, and also after a swallowed Exception.
        billingConnection.client = null;
    }
}
