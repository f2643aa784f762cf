package app.billing.premium;

import com.vanniktech.feature.billing.SkuStore;

import components.PurchaseLookup;

import java.util.concurrent.Callable;

import rx.SingleSource;

public final class FetchPurchaseCallable implements Callable {
    public final PurchaseLookup repository;
    public final SkuStore purchase;

    public FetchPurchaseCallable(PurchaseLookup lookup, SkuStore pushReceiver) {
        this.repository = lookup;
        this.purchase = pushReceiver;
    }

    @Override
    public final Object call() {
        return (SingleSource) this.repository.invoke(this.purchase.sku);
    }
}
