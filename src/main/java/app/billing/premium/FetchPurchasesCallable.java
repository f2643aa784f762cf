package app.billing.premium;

import collections.ArrayHelpers;

import com.vanniktech.feature.billing.SkuStore;

import handlers.PurchasesQuery;

import java.util.concurrent.Callable;

import rx.SingleSource;

public final class FetchPurchasesCallable implements Callable {
    public final PurchasesQuery repository;
    public final SkuStore purchase;

    public FetchPurchasesCallable(PurchasesQuery query, SkuStore pushReceiver) {
        this.repository = query;
        this.purchase = pushReceiver;
    }

    @Override
    public final Object call() {
        String[] elements = new String[2];
        elements[0] = this.purchase.sku;
        elements[1] = this.purchase.fallbackSku;
        return (SingleSource) this.repository.invoke(ArrayHelpers.listOf(elements));
    }
}
