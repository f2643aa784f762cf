/*
 * Shows a confirmation toast when a purchase ends with status PURCHASED. offerPremium chooses
 * between the premium message and the remove-ads message. Every other status, and null, returns
 * without any effect.
 */
package app.billing.premium;

import app.ui.ContextExtensionsKt;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.wizard.WizardMainActivity;
import com.vanniktech.wizard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseSuccessCallback implements Function1 {
    public final WizardMainActivity activity;
    public final boolean offerPremium;

    public PurchaseSuccessCallback(final WizardMainActivity activity, final boolean offerPremium, final Object continuation) {
        this.activity = activity;
        this.offerPremium = offerPremium;
    }
    @Override
    public final Object invoke(final Object o) {
        final Billing.BillingStatus billingStatus = (Billing.BillingStatus) o;
        // The identity comparison against the enum constant also handles null, which is treated
        // like any other non-purchased status.
        if (billingStatus == Billing.BillingStatus.PURCHASED) {
            int message;
            // true selects the premium-bought message, false the remove-ads-bought message.
            if (this.offerPremium) {
                message = R.string.billing_premium_bought;
            }
            else {
                message = R.string.billing_remove_ads_bought;
            }
            ContextExtensionsKt.showToastMessage(this.activity, message);
        }
        return Unit.INSTANCE;
    }
}
