/*
 * Supplies an observable source lazily: each call to get() asks the ClickHandler for the source
 * that belongs to the SkuStore's SKU, read at the moment of the call.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.SkuStore;

import app.wizard.ClickHandler;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

public final class FetchPurchaseCallable implements Supplier {
    public final ClickHandler repository;
    public final SkuStore purchase;

    public FetchPurchaseCallable(ClickHandler lookup, SkuStore pushReceiver) {
        this.repository = lookup;
        this.purchase = pushReceiver;
    }

    @Override
    public final Object get() {
        return (ObservableSource) this.repository.invoke(this.purchase.sku);
    }
}
