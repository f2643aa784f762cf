package app.billing.premium;

import app.billing.CallbackAdapter;
import app.billing.PurchaseActionHandler;
import app.rx.FunctionAdapter;
import app.ui.WindowInsetsHandler;
import app.wiring.MultiActionHandler;
import app.wizard.ClickHandler;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import D5.l_2;
import E5.j_2;

/**
 * Takes whether billing is supported and returns the chain that resolves the billing status for
 * billing.sku.
 */
public final class BillingSupportCheck implements l_2 {
    public final SkuStore billing;
    public final ClickHandler productSource;
    public final boolean includeSubs;

    public BillingSupportCheck(SkuStore billing, ClickHandler productSource, boolean includeSubs) {
        this.billing = billing;
        this.productSource = productSource;
        this.includeSubs = includeSubs;
    }

    @Override
    public final Object j(Object obj) {
        Boolean isBillingSupported = (Boolean) obj;
        j_2.e(isBillingSupported, "isBillingSupported");
        // Each stage wraps the previous one. Purchases are fetched and mapped first, then
        // dispatched, then passed through the purchase flow, and the final action runs last.
        if (isBillingSupported) {
            SkuStore billing = this.billing;
            FetchPurchaseCallable fetchPurchases = new FetchPurchaseCallable(this.productSource, billing);
            g5.e_2 fromCallable = new g5.e_2<>(fetchPurchases);
            PurchaseUpdateAction updateAction = new PurchaseUpdateAction(billing, 0);
            WindowInsetsHandler updateMapper = new WindowInsetsHandler(updateAction);
            g5.k_2 mapped = new g5.k_2<>(fromCallable, updateMapper);
            g5.h_2 inventoryMaybe = new g5.h_2<>(mapped);
            // If inventoryMaybe yields nothing, this exception naming the SKU becomes the error.
            IllegalStateException missingInventory =
                    new IllegalStateException("Could not find an inventory for " + billing.sku);
            a5.a_2.f_2 errorSupplier = new a5.a_2.f_2<>(missingInventory);
            h5.c_2 errorSingle = new h5.c_2<>(errorSupplier);
            e5.a_2 inventory = new e5.a_2<>(inventoryMaybe, errorSingle);
            DispatchLambda dispatchLambda = new DispatchLambda(0, billing);
            FunctionAdapter dispatchAdapter = new FunctionAdapter(dispatchLambda);
            h5.d_2 dispatched = new h5.d_2<>(inventory, dispatchAdapter);
            PurchaseFlowHandler purchaseFlow = new PurchaseFlowHandler(billing, this.includeSubs);
            CallbackAdapter purchaseAdapter = new CallbackAdapter(1, purchaseFlow);
            h5.d_2 processed = new h5.d_2<>(dispatched, purchaseAdapter);
            PurchaseActionHandler actionHandler = new PurchaseActionHandler(3, billing);
            MultiActionHandler multiActionHandler = new MultiActionHandler(4, actionHandler);
            return new h5.l_2<>(processed, multiActionHandler);
        }
        // When billing is unsupported, nothing is fetched and BILLING_NOT_SUPPORTED is returned
        // directly.
        Billing.BillingStatus status = Billing.BillingStatus.BILLING_NOT_SUPPORTED;
        return new h5.h_2<>(status);
    }
}
