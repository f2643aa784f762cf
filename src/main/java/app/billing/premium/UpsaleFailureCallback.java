/*
 * Handles a failed upsell by showing the generic error toast and logging the throwable under the
 * Upsale tag. offerPremium is included in the message to tell which offer failed.
 */
package app.billing.premium;

import app.logging.Logger;
import app.wizard2.WizardUtils;
import app.ui.ContextExtensionsKt;
import com.vanniktech.wizard.WizardMainActivity;
import com.vanniktech.wizard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpsaleFailureCallback implements Function1 {
    public final WizardMainActivity activity;
    public final boolean offerPremium;

    public UpsaleFailureCallback(final WizardMainActivity activity, final boolean offerPremium) {
        this.activity = activity;
        this.offerPremium = offerPremium;
    }
    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;
        ContextExtensionsKt.showToast(this.activity, R.string.wizard_error_generic);
        final Logger logSink = WizardUtils.appComponent(this.activity).getLogger();
        // With offerPremium set to true, the message reads "Failed to upsale offerPremium=true";
        // no follow-up callback runs after logging.
        logSink.error("Upsale", "Failed to upsale offerPremium=" + this.offerPremium, t);
        return Unit.INSTANCE;
    }
}
