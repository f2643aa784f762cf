/*
 * Turns a billing-supported flag into a Single of Billing.BillingStatus. When billing is
 * unsupported it returns BILLING_NOT_SUPPORTED at once. When it is supported, purchases are
 * fetched lazily through FetchPurchaseCallable and filtered by PurchaseUpdateAction. The first
 * match passes through DispatchLambda and then PurchaseHandler via CallbackAdapter, and any error
 * in that chain is replaced by the Single that MultiActionHandler returns. Nothing is fetched
 * until the caller subscribes to the returned Single.
 */
package app.billing.premium;

import app.billing.CallbackAdapter;
import app.billing.PurchaseActionHandler;
import app.billing.api.InventoryInApp;
import app.wiring.MultiActionHandler;
import app.wizard.ClickHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSupportCheck implements Function1 {
    public final SkuStore billing;
    public final ClickHandler productSource;
    public final boolean includeSubs;

    public BillingSupportCheck(SkuStore billing, ClickHandler productSource, boolean includeSubs) {
        this.billing = billing;
        this.productSource = productSource;
        this.includeSubs = includeSubs;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isBillingSupported = (Boolean) obj;
        Intrinsics.checkNotNullParameter(isBillingSupported, "isBillingSupported");
        if (isBillingSupported) {
            SkuStore billing = this.billing;
            FetchPurchaseCallable fetchPurchases = new FetchPurchaseCallable(this.productSource, billing);
            // defer calls FetchPurchaseCallable again for each subscription, so fetching starts
            // only on subscribe.
            Observable<InventoryInApp> fromCallable = Observable.defer(fetchPurchases);
            PurchaseUpdateAction updateAction = new PurchaseUpdateAction(billing, 0);
            // Only inventories for which PurchaseUpdateAction returns true pass through.
            Observable<InventoryInApp> mapped = fromCallable.filter(inventory -> (Boolean) updateAction.invoke(inventory));
            // If no inventory matches, this exception naming the SKU becomes the error.
            IllegalStateException missingInventory =
                    new IllegalStateException("Could not find an inventory for " + billing.sku);
            // firstElement keeps the first inventory that passes and ignores later ones.
            Single<InventoryInApp> inventory = mapped.firstElement().switchIfEmpty(Single.error(missingInventory));
            DispatchLambda dispatchLambda = new DispatchLambda(0, billing);
            // The chain continues with whatever Single DispatchLambda returns for the chosen
            // inventory.
            Single<Pair> dispatched = inventory.flatMap(item -> (Single<Pair>) dispatchLambda.invoke(item));
            PurchaseHandler purchaseFlow = new PurchaseHandler(billing, this.includeSubs);
            CallbackAdapter purchaseAdapter = new CallbackAdapter(1, purchaseFlow);
            Single<Billing.BillingStatus> processed = dispatched.flatMap(purchaseAdapter);
            PurchaseActionHandler actionHandler = new PurchaseActionHandler(3, billing);
            MultiActionHandler multiActionHandler = new MultiActionHandler(4, actionHandler);
            // onErrorResumeNext covers errors from every earlier step, missingInventory included,
            // so the caller gets the Single that MultiActionHandler builds from the Throwable.
            return processed.onErrorResumeNext(multiActionHandler);
        }
        Billing.BillingStatus status = Billing.BillingStatus.BILLING_NOT_SUPPORTED;
        return Single.just(status);
    }
}
