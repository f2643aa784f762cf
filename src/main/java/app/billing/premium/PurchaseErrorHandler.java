/*
 * Error callback for a support-me purchase. On a Throwable it shows a generic error toast on the
 * activity, then logs the failure with the product id under the SupportMe tag through the app
 * component's logger. It returns Unit and does not rethrow, so the error stops here.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.SupportMeActivity;
import com.vanniktech.wizard.R;

import app.billing.api.InventoryInApp;
import app.logging.Logger;
import app.wizard2.WizardUtils;
import app.ui.ContextExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PurchaseErrorHandler implements Function1 {
    public final SupportMeActivity activity;
    public final InventoryInApp item;

    public PurchaseErrorHandler(SupportMeActivity supportMeActivity, InventoryInApp product) {
        this.activity = supportMeActivity;
        this.item = product;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        SupportMeActivity supportMeActivity = this.activity;
        ContextExtensionsKt.showToast(supportMeActivity, R.string.wizard_error_generic);
        Logger logger = WizardUtils.appComponent(supportMeActivity).getLogger();
        // For a product id "coffee" this gives "Failed to buy coffee".
        String message = "Failed to buy " + this.item.getProductId();
        // A null throwable fails here, after the toast has already been shown.
        Intrinsics.checkNotNull(throwable);
        logger.error("SupportMe", message, throwable);
        return Unit.INSTANCE;
    }
}
