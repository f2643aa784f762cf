package app.billing.premium;

import android.app.Application;

import checks.Intrinsics;

import com.vanniktech.feature.billing.SkuStore;

import core.Unit;

import functions.UnaryFunction;

import preferences.PreferenceStore;

import purchases.Inventory;
import purchases.PurchaseUpdate;

import services.Logger;

public final class PurchaseUpdateAction implements UnaryFunction {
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
                Inventory inventory = (Inventory) obj;
                Intrinsics.checkNotNullParameter(inventory, "it");
                return Intrinsics.areEqual(inventory.sku(), purchase.sku);
            default:
                PurchaseUpdate skuStore = (PurchaseUpdate) obj;
                SkuStore purchase = this.purchase;

                Application application = purchase.application;
                long purchaseDate = Logger.components(application).clock().now().epochMillis();
                PreferenceStore preferences = purchase.preferences;
                preferences.putLong("last-updated", purchaseDate);
                preferences.putState(skuStore.sku(), skuStore.state());

                Logger.components(application).logger().info("InAppPurchase", skuStore.sku() + " with state " + skuStore.state() + " on " + skuStore.time());
                return Unit.INSTANCE;
        }
    }
}
