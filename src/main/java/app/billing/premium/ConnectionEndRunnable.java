package app.billing.premium;

import app.billing.BillingConnection;

import com.google.android.gms.internal.play_billing.t_2;

import Y4.a_2;

/**
 * Ends the billing client held by the connection and always clears the reference, even when no
 * client is set.
 */
public final class ConnectionEndRunnable implements a_2 {
    public final BillingConnection connection;

    public ConnectionEndRunnable(BillingConnection connection2) {
        this.connection = connection2;
    }

    @Override
    public final void run() {
        BillingConnection billingConnection = this.connection;
        g1.b_2 client = billingConnection.billingClient;
        if (client != null) {
            client.m(g1.k_2.b(12));
            try {
                if (client.d != null) {
                    g1.q_2 receiverManager = client.d;
                    receiverManager.d.b(receiverManager.a);
                    receiverManager.e.b(receiverManager.a);
                }
                if (client.h != null) {
                    g1.j_2 serviceConnection = client.h;
                    synchronized (serviceConnection.a) {
                        serviceConnection.c = null;
                        serviceConnection.b = true;
                    }
                }
                // Unbinding needs both h and g_2 set, but g_2 is cleared in every case.
                if (client.h != null && client.g_2 != null) {
                    t_2.d("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g_2 = null;
                if (client.v != null) {
                    client.v.shutdownNow();
                    client.v = null;
                }
                // a becomes 3 on every path. An Exception is logged and swallowed, while other
                // throwables are rethrown after setting it.
                client.a = 3;
            } catch (Exception e) {
                t_2.f("BillingClient", "There was an exception while ending connection!", e);
                client.a = 3;
            } catch (Throwable th) {
                client.a = 3;
                throw th;
            }
        }
        // This runs last, so the connection drops the client even after a logged teardown failure.
        billingConnection.billingClient = null;
    }
}
