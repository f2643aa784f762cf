/*
 * Receives the result of an in-app purchases query and drives an Observable with it. On success,
 * each purchase is mapped by the handler, every resulting item is emitted, and the stream
 * completes. On failure, the stream errors with the billing code and debug message.
 */
package app.billing;

import app.billing.api.PurchasesQueryException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PurchasesListener implements PurchasesResponseListener {
  public final ObservableEmitter callback;

  public final BillingActionHandler purchaseHandler;

  public PurchasesListener(BillingActionHandler purchaseHandler, ObservableEmitter callback) {
    this.purchaseHandler = purchaseHandler;
    this.callback = callback;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
    BillingActionHandler handler = this.purchaseHandler;
    ObservableEmitter emitter = this.callback;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (billingResult.getResponseCode() == 0) {
      // A null or empty list still counts as success and simply completes the stream with no
      // items.
      if (!(list == null || list.isEmpty())) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          // The handler returns an Iterable per purchase, so one purchase can produce zero or
          // several emissions, kept in list order.
          for (Object item : (Iterable) handler.invoke((Purchase) iterator.next())) {
            emitter.onNext(item);
          }
        }
      }
      emitter.onComplete();
    } else {
      int errorCode = billingResult.getResponseCode();
      String debugMessage = billingResult.getDebugMessage();
      Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
      // Nothing is emitted before the error on this path.
      emitter.onError(new PurchasesQueryException(errorCode, debugMessage, "Error during purchases querying"));
    }
  }

}
