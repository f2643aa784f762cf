/*
 * Bridges the billing client's setup callbacks into an RxJava SingleEmitter. A successful setup
 * emits the client. Any other response code, or a disconnect, ends the Single with an error.
 * BILLING_UNAVAILABLE gets its own exception type, so subscribers can tell an unsupported device
 * apart from other setup failures.
 */
package billingsetup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.billing.SupportMeBilling;
import app.billing.api.BillingException;
import app.billing.api.BillingUnsupportedException;

import io.reactivex.rxjava3.core.SingleEmitter;

/** Hands the client on once it is connected, or fails the connect with the store's answer. */
public final class SetupListener implements BillingClientStateListener {
  public final SupportMeBilling billing;
  public final SingleEmitter<BillingClient> emitter;
  public final BillingClientImpl client;

  public SetupListener(SupportMeBilling billing, SingleEmitter<BillingClient> emitter, BillingClientImpl client) {
    this.billing = billing;
    this.emitter = emitter;
    this.client = client;
  }

  @Override public void onBillingSetupFinished(BillingResult billingResult) {
    final int code = billingResult.getResponseCode();
    if (code == BillingClient.BillingResponseCode.OK) {
      billing.logger.info("Billing setup finished");
      // Failures below use tryOnError, which does nothing when the Single has already finished or
      // been disposed, instead of reporting an undeliverable error.
      emitter.onSuccess(client);
    } else if (code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
      emitter.tryOnError(new BillingUnsupportedException(billingResult.getDebugMessage()));
    } else {
      // The exception keeps the raw response code together with the store's debug message.
      emitter.tryOnError(new BillingException(code, billingResult.getDebugMessage(), "Billing setup failed"));
    }
  }

  /**
   * This can arrive after setup already succeeded. By then the Single has completed, and
   * tryOnError leaves it untouched.
   */
  @Override public void onBillingServiceDisconnected() {
    // A later connect finds the client not ready and connects anew.
    emitter.tryOnError(new BillingException(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.", "Billing service disconnected"));
  }
}
