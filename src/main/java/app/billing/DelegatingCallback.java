package app.billing;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.billing.premium.CursorMapper;
import app.billing.premium.PremiumUpdateHandler;

import app.wizard.ActionHandler;

import app.ui.MixedFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter for several callback interfaces. Only accept looks at type; the other methods assume
 * a fixed target class.
 */
public final class DelegatingCallback implements Y4.c_2, Y4.d_2, Y4.e_2 {
    public final int type;
    public final Object target;

    public DelegatingCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Passes only the billing response code to the emitter; the purchase token is ignored.
     */
    public void onConsumeResponse(com.android.billingclient.api.a_2 billingResult, String purchaseToken) {
        h5.a_2.a_3 emitter = (h5.a_2.a_3)this.target;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        emitter.a(billingResult.a);
    }

    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 1:
                ((ActionHandler)this.target).invoke(value);
                break;
            default:
                ((PremiumUpdateHandler)this.target).invoke(value);
                break;
        }
    }

    @Override
    public boolean test(Object value) {
        int defaultInt = WizardCurrentGameActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(value, "p0");
        // The result is unboxed, so a null from the target throws.
        return (Boolean)((MixedFunction)this.target).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (T4.n_2)((CursorMapper)this.target).invoke(value);
    }
}
