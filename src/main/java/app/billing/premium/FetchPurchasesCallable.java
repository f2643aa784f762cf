package app.billing.premium;

import app.billing.PurchaseActionHandler;

import com.vanniktech.feature.billing.SkuStore;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

import kotlin.collections.ArraysKt;

public final class FetchPurchasesCallable implements Supplier {
    public final PurchaseActionHandler repository;
    public final SkuStore purchase;

    public FetchPurchasesCallable(PurchaseActionHandler query, SkuStore pushReceiver) {
        this.repository = query;
        this.purchase = pushReceiver;
    }

    @Override
    public final Object get() {
        String[] elements = new String[2];
        elements[0] = this.purchase.sku;
        elements[1] = this.purchase.fallbackSku;
        // A null fallback SKU is left out.
        return (ObservableSource) this.repository.invoke(ArraysKt.filterNotNull(elements));
    }
}
