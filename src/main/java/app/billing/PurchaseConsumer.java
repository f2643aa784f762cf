/*
 * Wraps the acknowledgement call as a Single: the purchase's token identifies what to acknowledge,
 * and the callback built around the emitter delivers the outcome.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import app.billing.api.InAppPurchase;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/** Acknowledges a purchase and emits the store's response code. */
public final class PurchaseConsumer implements SingleOnSubscribe<Integer> {
  public final BillingClient client;
  public final InAppPurchase purchased;

  public PurchaseConsumer(BillingClient client, InAppPurchase purchased) {
    this.client = client;
    this.purchased = purchased;
  }

  @Override public void subscribe(SingleEmitter<Integer> emitter) {
    final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchased.purchaseToken).build();
    // The call is asynchronous, so the Single completes only when the client invokes the callback.
    client.acknowledgePurchase(params, new ViewHandler(0, emitter));
  }
}
