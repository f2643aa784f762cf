/*
 * Queries the in-app purchases held by a BillingClient each time the Observable is subscribed. The
 * asynchronous answer goes to a PurchasesListener, which pushes the handler's mapped results into
 * the same emitter and ends the stream.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ClientCallback implements ObservableOnSubscribe {
  public final BillingClient client;

  public final BillingActionHandler handler;

  public ClientCallback(BillingClient client, BillingActionHandler handler) {
    this.client = client;
    this.handler = handler;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    BillingClient client = this.client;
    Intrinsics.checkNotNullParameter(client, "$client");
    BillingActionHandler handler = this.handler;
    // Only in-app products are queried. Completion or error is signalled later from the billing
    // callback, never from this method.
    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesListener(handler, emitter));
  }

}
