package app.billing.premium;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumPreference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnPremiumStateChanged implements Function1 {
    public final BaseActivity activity;
    public final PremiumPreference preference;
    public final Billing billing;

    public OnPremiumStateChanged(final BaseActivity baseActivity, final PremiumPreference premiumPreference, final Billing billing) {
        this.activity = baseActivity;
        this.preference = premiumPreference;
        this.billing = billing;
    }

    /**
     * true means premium is already owned: only a toast is shown and no purchase starts. false
     * loads product info and shows the offer via PremiumSummaryCallback. A null value fails when
     * unboxed.
     */
    @Override
    public final Object invoke(final Object o) {
        if ((boolean) o) {
            ContextExtensionsKt.showToastMessage(this.activity, 2131820932);
        } else {
            final PremiumPreference premiumPreference = this.preference;
            final W4.b_2 subscriptions = premiumPreference.subscriptions;
            final T4.j_2 productInfo = this.billing.productInfo();
            final V4.b_2 scheduler = V4.a_2.a();
            F4.l_2.c(subscriptions, F4.l_2.g(new h5.j_2<>(productInfo, scheduler), new PremiumSummaryCallback(this.activity, premiumPreference, this.billing)));
        }
        return Unit.INSTANCE;
    }
}
