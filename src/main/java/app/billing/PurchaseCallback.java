/*
 * Consumes one in-app purchase on subscription. Each subscriber triggers a consumeAsync call for
 * the stored purchase, and the billing response reaches the emitter through a DelegatingCallback
 * of kind 0.
 */
package app.billing;

import app.billing.api.InAppPurchase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements SingleOnSubscribe {
  public final BillingClient client;

  public final InAppPurchase purchased;

  public PurchaseCallback(BillingClient client, InAppPurchase purchased) {
    this.client = client;
    this.purchased = purchased;
  }

  @Override
  public final void subscribe(SingleEmitter emitter) {
    BillingClient client = this.client;
    Intrinsics.checkNotNullParameter(client, "$client");
    InAppPurchase purchased = this.purchased;
    Intrinsics.checkNotNullParameter(purchased, "$purchased");
    // Consuming names the purchase by its token.
    ConsumeParams request = ConsumeParams.newBuilder().setPurchaseToken(purchased.purchaseToken).build();
    // The emitter is handed to the callback, so the Single settles only when billing answers;
    // nothing is emitted from this method.
    client.consumeAsync(request, new DelegatingCallback(0, emitter));
  }

}
