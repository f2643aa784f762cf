/*
 * Supplies the product stream for a store's SKUs: on each get it collects the main and fallback
 * ids and passes them to the request function, whose result is returned as an ObservableSource.
 */
package app.billing.premium;

import app.billing.PurchaseActionHandler;

import com.vanniktech.feature.billing.SkuStore;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

import kotlin.collections.ArraysKt;

public final class ProductsSupplier implements Supplier {
    public final PurchaseActionHandler request;
    public final SkuStore skuStore;

    public ProductsSupplier(PurchaseActionHandler request, SkuStore skuStore) {
        this.request = request;
        this.skuStore = skuStore;
    }

    @Override
    public final Object get() {
        String[] elements = new String[2];
        elements[0] = this.skuStore.sku;
        elements[1] = this.skuStore.fallbackSku;
        // A null fallback SKU is left out.
        return (ObservableSource) this.request.invoke(ArraysKt.filterNotNull(elements));
    }
}
