package app.billing;

import com.android.billingclient.api.Purchase;

import intrinsics.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PurchasesListener {
  public final observables.ObservableCreate.Emitter callback;

  public final BillingActionHandler purchaseHandler;

  public PurchasesListener(BillingActionHandler purchaseHandler, observables.ObservableCreate.Emitter callback) {
    this.purchaseHandler = purchaseHandler;
    this.callback = callback;
  }

  public final void onPurchasesQueried(com.android.billingclient.api.BillingResult billingResult, List list) {
    BillingActionHandler handler = this.purchaseHandler;
    observables.ObservableCreate.Emitter emitter = this.callback;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // When a is 0, a null or empty list completes with no items. Each purchase may map to zero or
    // more emitted values.
    if (billingResult.a == 0) {
      if (!(list == null || list.isEmpty())) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          for (Object item : (Iterable) handler.map((Purchase) iterator.next())) {
            emitter.onNext(item);
          }
        }
      }
      // Completion is skipped once disposed, and the emitter is disposed even if onComplete
      // throws.
      if (emitter.isDisposed()) return;
      try {
        emitter.observer.onComplete();
      } finally {
        disposables.DisposableUtils.dispose(emitter);
      }
    } else {
      int errorCode = billingResult.a;
      String debugMessage = billingResult.b;
      Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
      // Any non-zero a fails the stream with a and b attached.
      emitter.onError(new purchases.PurchasesQueryException(errorCode, debugMessage, "Error during purchases querying"));
    }
  }

}
