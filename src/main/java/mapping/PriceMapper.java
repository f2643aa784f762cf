/*
 * Branches on the input's type: a Throwable is logged and answered from storage, false is answered
 * from storage at once, and true starts a query through the purchases supplier.
 */
package mapping;

import android.util.Log;

import com.vanniktech.feature.billing.SkuStore;

import app.billing.ViewBinder;
import app.billing.api.InAppPurchase;
import app.billing.premium.PurchaseUpdateAction;
import app.wizard2.WizardUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import purchases.PurchaseUpdate;

/**
 * Whether the product (or its fallback product) is purchased. Given whether billing is supported:
 * when it is, asks the store for the owned products and stores the answer; when it isn't, answers
 * the last state the store reported. Given a Throwable (a failed query), logs it and answers that
 * stored state too.
 */
public final class PriceMapper implements Function1 {
  public final Function0 purchases;
  public final int kind;
  public final SkuStore state;

  public PriceMapper(Function0 purchases, int kind, SkuStore state) {
    this.purchases = purchases;
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object input) {
    final SkuStore state = this.state;
    // The stored state is false when the product was never recorded.
    if (input instanceof Throwable) {
      Log.w("InAppPurchase", "Error getting the purchases of \"" + state.sku + "\"", (Throwable) input);
      return state.skuStorage.isPurchased(state.sku);
    }
    if (!(Boolean) input) {
      return Single.just(state.skuStorage.isPurchased(state.sku));
    }
    // ownsSku decides for each purchase whether it counts for this product.
    final ViewBinder ownsSku = new ViewBinder(2, state);
    final PurchaseUpdateAction store = new PurchaseUpdateAction(state, 1);
    // purchases is invoked only on this branch, so each true input starts a new query; any gives
    // true at the first owned purchase and false when the stream ends without one, and doOnSuccess
    // stores that answer, stamped with the trigger provider's current epoch millis, before
    // subscribers see it.
    return ((Observable<InAppPurchase>) this.purchases.invoke())
        .any(purchase -> (Boolean) ownsSku.invoke(purchase))
        .doOnSuccess(purchased -> store.invoke(new PurchaseUpdate(state.sku, purchased, WizardUtils.appComponent(state.application).getTriggerProvider().now().toEpochMilliseconds())));
  }
}
