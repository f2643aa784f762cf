/*
 * Runnables whose job is chosen by kind: kind 0 opens the keyboard on the colour dialog's text
 * field, kind 1 finishes the current game, and any other kind closes the billing client connection
 * held by the support-me preference. The teardown releases the pieces in order: it logs an event,
 * unregisters both broadcast receivers, marks the service connection as disconnected under its
 * lock, unbinds from the service, and stops the executor. Failures are logged, not thrown, and the
 * client state is set whether or not the teardown succeeded.
 */
package app.wizard;

import app.billing.SupportMeBilling;
import app.bindings.ColorDialogBinding;
import app.ui.ShowKeyboardTask;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingEvents;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BroadcastManager;
import com.android.billingclient.api.BroadcastReceiverHolder;
import com.vanniktech.feature.billing.SupportMePreference;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import feature.wizard.currentgame.FinishGameTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

public final class DelayedRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View view = ((ColorDialogBinding) target).editText;
                // The keyboard task is posted to the view's own queue instead of run directly, so
                // it runs after any pending layout of the field.
                view.post(new ShowKeyboardTask(0, view));
                return;
            }
            // Posted by the current-game screen once every round is played: checks the purchase
            // and then finishes the game (FinishGameTask -> InventoryHandler kind 3).
            case 1:
                new FinishGameTask((WizardCurrentGameActivity) target).invoke();
                return;
            default: {
                SupportMeBilling rxBilling = ((SupportMePreference) target).supportMeFlow;
                // Running this before supportMeFlow has been set throws an uninitialized-property
                // exception instead of a plain NullPointerException.
                if (rxBilling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportMeFlow");
                    throw null;
                }
                BillingClientImpl client = rxBilling.client;
                // With no client there is nothing to tear down, but the reference is still cleared
                // below.
                if (client != null) {
                    client.logEvent(BillingEvents.create(12));
                    try {
                        // Both receivers are unregistered with the same context the manager holds.
                        if (client.broadcastManager != null) {
                            BroadcastManager manager = client.broadcastManager;
                            BroadcastReceiverHolder receiver = manager.purchasesReceiver;
                            Context context = manager.context;
                            receiver.unregister(context);
                            manager.pendingReceiver.unregister(context);
                        }
                        if (client.serviceConnection != null) {
                            BillingServiceConnection connection = client.serviceConnection;
                            Object lock = connection.lock;
                            // The listener and the disconnected flag change together under the
                            // connection's lock, so code that takes the same lock sees both or
                            // neither.
                            synchronized (lock) {
                                connection.listener = null;
                                connection.disconnected = true;
                            }
                        }
                        // The service is unbound only while both the connection and the bound
                        // service exist. Clearing serviceConnection afterwards keeps a second
                        // teardown from unbinding again.
                        if (client.serviceConnection != null && client.service != null) {
                            com.google.android.gms.internal.play_billing.t_2.d("BillingClient",
                                    "Unbinding from service.");
                            client.applicationContext.unbindService(client.serviceConnection);
                            client.serviceConnection = null;
                        }
                        client.service = null;
                        ExecutorService executorService = client.executorService;
                        if (executorService != null) {
                            // shutdownNow interrupts running tasks and drops queued ones. Nulling
                            // the field keeps them from being reused.
                            executorService.shutdownNow();
                            client.executorService = null;
                        }
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.t_2.f("BillingClient",
                                "There was an exception while ending connection!", e);
                    } finally {
                        // Runs even after an exception, so the client is marked with state 3 in
                        // every case.
                        client.clientState = 3;
                    }
                }
                rxBilling.client = null;
                return;
            }
        }
    }
}
