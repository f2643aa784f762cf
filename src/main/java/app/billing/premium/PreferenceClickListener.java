package app.billing.premium;

import androidx.preference.Preference;

import app.ui.BaseActivity;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumPreference;
import com.vanniktech.feature.billing.PurchaseStreamKt;
import com.vanniktech.feature.billing.RemoveAdsPreference;
import com.vanniktech.feature.preferences.VanniktechPreference;

/**
 * kind picks the preference type. 0 expects a PremiumPreference and any other value a
 * RemoveAdsPreference. A mismatched kind fails with ClassCastException when clicked.
 */
public final class PreferenceClickListener implements Preference.c_2 {

    public final int kind;
    public final VanniktechPreference preference;
    public final BaseActivity activity;
    public final Billing billing;

    public PreferenceClickListener(final VanniktechPreference preference, final Billing billing, final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.preference = preference;
        this.billing = billing;
        this.activity = activity;
    }

    @Override
    public final void d(final Preference preference) {
        // The subscriptions are added to the preference's own subscriptions container, which ties
        // them to that preference.
        switch (kind) {
            case 0: {
            final PremiumPreference premiumPreference = (PremiumPreference) this.preference;
            final W4.b_2 subscriptions = premiumPreference.subscriptions;
            final Billing billing = this.billing;
            final T4.j_2 isPremium = billing.isPremium();
            final V4.b_2 scheduler = V4.a_2.a();
            // The premium state is observed on the scheduler from V4.a_2.a(). The result goes to
            // OnPremiumStateChanged, which either confirms premium or moves on to the offer.
            F4.l_2.c(subscriptions, F4.l_2.g(new h5.j_2<>(isPremium, scheduler), new OnPremiumStateChanged(this.activity, premiumPreference, billing)));
            break;
        }
        default: {
            final W4.b_2 subscriptions = ((RemoveAdsPreference) this.preference).subscriptions;
            final PurchaseCallbacks callbacks = new PurchaseCallbacks(0);
            F4.l_2.c(subscriptions, PurchaseStreamKt.observePurchases(this.billing, this.activity, callbacks));
            break;
        }
        }
    }
}
