/*
 * Receives a pair of product and purchase, logs the purchase, and returns a Single from either the
 * consume or the acknowledge call of the billing helper. Each branch maps the integer response
 * through its own callback. Each branch also replaces any error with the value returned by its
 * error mapper; in the consume branch, ConsumeErrorHandler logs the token.
 */
package app.billing.premium;

import android.app.Application;

import app.billing.SupportMeBilling;
import app.billing.api.InAppPurchase;
import app.billing.api.InventoryInApp;
import app.logging.Logger;
import app.wizard.ResponseHandler;
import app.wizard2.WizardUtils;

import callbacks.ErrorMapper;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the bought product and its purchase: consumes the purchase when asked to (so it can be
 * bought again), else acknowledges it. Either way the result is PURCHASED.
 */
public final class PurchaseHandler implements Function1 {
    public final SkuStore purchase;
    public final boolean consume;

    public PurchaseHandler(SkuStore skuStore, boolean z) {
        this.purchase = skuStore;
        this.consume = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // The pair must not be null; its first element is only cast, while the second is also
        // checked for null before use.
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        InventoryInApp inventory = (InventoryInApp) pair.getFirst();
        Object obj2 = pair.getSecond();
        Intrinsics.checkNotNullExpressionValue(obj2, "component2(...)");
        InAppPurchase purchase1 = (InAppPurchase) obj2;
        SkuStore purchase = this.purchase;

        Application application = purchase.application;
        // The logger is fetched once from the app component and shared by both branches.
        final Logger logger = WizardUtils.appComponent(application).getLogger();
        logger.log("InAppPurchase", "Purchased " + purchase.sku);

        SupportMeBilling billingProvider = purchase.supportMeBilling;
        boolean consume = this.consume;
        String token = purchase1.purchaseToken;

        // inventory is already cast to InventoryInApp, so the type test only rules out null:
        // consume set to true with a null product falls through to acknowledgement.
        if (consume && (inventory instanceof InventoryInApp)) {
            // Consuming logic
            logger.log("InAppPurchase", "Consuming " + token);

            Single<Integer> consume1 = billingProvider.consume(purchase1);
            ResponseHandler consumeCallback = new ResponseHandler(purchase, 1, purchase1);

            Single<Billing.BillingStatus> single = consume1.map(code -> (Billing.BillingStatus) consumeCallback.invoke(code));

            ConsumeErrorHandler errorHandler = new ConsumeErrorHandler(purchase, purchase1);
            return single.onErrorReturn(errorHandler);
        } else {
            // Acknowledgement logic
            logger.log("InAppPurchase", "Acknowledging " + token);

            Single<Integer> acknowledge = billingProvider.acknowledge(purchase1);
            PurchaseHandler2 acknowledgeCallback = new PurchaseHandler2(purchase, 0, purchase1);

            Single<Billing.BillingStatus> single = acknowledge.map(code -> (Billing.BillingStatus) acknowledgeCallback.invoke(code));

            ErrorMapper errorMapper = new ErrorMapper(purchase, 1, purchase1);
            // onErrorReturn turns an acknowledge error into ErrorMapper's value, so the Single
            // does not fail.
            return single.onErrorReturn(errorMapper);
        }
    }
}
