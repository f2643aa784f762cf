package app.billing.premium;

import com.vanniktech.feature.billing.SupportMeActivity;

import app.billing.model.Product;
import app.core.AppComponents;
import app.logging.Logger;
import app.ui.ContextExtensionsKt;

import D5.l_2;
import E5.j_2;
import q5.x_2;

/**
 * Error path of a purchase: shows a toast, then logs the failure with the product's SKU.
 */
public final class PurchaseErrorHandler implements l_2 {
    public final SupportMeActivity activity;
    public final Product item;

    public PurchaseErrorHandler(SupportMeActivity supportMeActivity, Product product) {
        this.activity = supportMeActivity;
        this.item = product;
    }

    @Override
    public final Object j(Object obj) {
        Throwable th = (Throwable) obj;
        int i = SupportMeActivity.DEFAULT_OFFSET;
        SupportMeActivity supportMeActivity = this.activity;
        ContextExtensionsKt.showToast(supportMeActivity, 2131820729);
        Logger logger = AppComponents.component(supportMeActivity).logger();
        String message = "Failed to buy " + this.item.sku();
        // The throwable must not be null here. It is logged as the cause.
        j_2.b(th);
        logger.error("SupportMe", message, th);
        return x_2.a;
    }
}
