/*
 * Two functions over a SkuStore, chosen by kind. Kind 0 is a predicate that tells whether a
 * product's id equals the store's SKU. Any other kind records a purchase update: it saves the
 * current time and the SKU's state in the store's SkuStorage and logs them.
 */
package app.billing.premium;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.SkuStore;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.billing.api.InventoryInApp;
import app.wizard2.WizardUtils;

import purchases.PurchaseUpdate;

import storage.SkuStorage;

public final class PurchaseUpdateAction implements Function1 {
    public final int kind;
    public final SkuStore purchase;

    public PurchaseUpdateAction(SkuStore skuStore, int i) {
        this.kind = i;
        this.purchase = skuStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                InventoryInApp inventory = (InventoryInApp) obj;
                Intrinsics.checkNotNullParameter(inventory, "it");
                // areEqual accepts nulls: two null ids compare equal, while a null compared with a
                // non-null id gives false.
                return Intrinsics.areEqual(inventory.getProductId(), purchase.sku);
            default:
                PurchaseUpdate skuStore = (PurchaseUpdate) obj;
                SkuStore purchase = this.purchase;

                Application application = purchase.application;
                // The stored timestamp is the trigger provider's current time, not the update's
                // own time, which is only written to the log.
                long purchaseDate = WizardUtils.appComponent(application).getTriggerProvider().now().toEpochMilliseconds();
                SkuStorage preferences = purchase.skuStorage;
                preferences.putLong("last-updated", purchaseDate);
                preferences.putState(skuStore.sku(), skuStore.state());

                WizardUtils.appComponent(application).getLogger().log("InAppPurchase", skuStore.sku() + " with state " + skuStore.state() + " on " + skuStore.time());
                return Unit.INSTANCE;
        }
    }
}
