package app.billing.premium;

import android.app.Application;

import callbacks.ErrorMapper;

import checks.Intrinsics;

import com.vanniktech.feature.billing.SkuStore;

import components.ActionConsumer;
import components.ConsumeCallback;
import components.ConsumerAdapter;

import core.Pair;

import functions.UnaryFunction;

import operators.SingleDeferred;
import operators.SingleMap;
import operators.SingleOnErrorReturn;

import purchases.BillingProvider;
import purchases.ConsumableInventory;
import purchases.Inventory;
import purchases.Purchase;

import services.Logger;

public final class PurchaseHandler implements UnaryFunction {
    public final SkuStore purchase;
    public final boolean consume;

    public PurchaseHandler(SkuStore skuStore, boolean z) {
        this.purchase = skuStore;
        this.consume = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        Inventory inventory = (Inventory) pair.first;
        Object obj2 = pair.second;
        Intrinsics.checkNotNullValue(obj2, "component2(...)");
        Purchase purchase1 = (Purchase) obj2;
        SkuStore purchase = this.purchase;

        Application application = purchase.application;
        Logger.components(application).logger().info("InAppPurchase", "Purchased " + purchase.sku);

        BillingProvider billingProvider = purchase.billingProvider;
        boolean consume = this.consume;
        String token = purchase1.token;

        if (consume && (inventory instanceof ConsumableInventory)) {
            // Consuming logic
            Logger.components(application).logger().info("InAppPurchase", "Consuming " + token);

            SingleDeferred consume1 = billingProvider.consume(purchase1);
            ConsumeCallback consumeCallback = new ConsumeCallback(purchase, 1, purchase1);
            ConsumerAdapter consumer = new ConsumerAdapter(consumeCallback);

            SingleMap single = new SingleMap<>(consume1, consumer);

            ConsumeErrorHandler errorHandler = new ConsumeErrorHandler(purchase, purchase1);
            return new SingleOnErrorReturn<>(single, errorHandler);
        } else {
            // Acknowledgement logic
            Logger.components(application).logger().info("InAppPurchase", "Acknowledging " + token);

            SingleDeferred acknowledge = billingProvider.acknowledge(purchase1);
            AcknowledgeCallback acknowledgeCallback = new AcknowledgeCallback(purchase, 0, purchase1);
            ActionConsumer listener = new ActionConsumer(acknowledgeCallback);

            SingleMap single = new SingleMap<>(acknowledge, listener);

            ErrorMapper errorMapper = new ErrorMapper(purchase, 1, purchase1);
            return new SingleOnErrorReturn<>(single, errorMapper);
        }
    }
}
