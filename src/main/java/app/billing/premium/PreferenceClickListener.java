/*
 * Click handler shared by two preference types. Kind 0 treats the stored preference as a
 * PremiumPreference and starts the in-app support check that leads to the premium offer. Any other
 * kind treats it as a RemoveAdsPreference and starts observing purchases with a new
 * PurchaseCallbacks(0). Both subscriptions go into the stored preference's CompositeDisposable;
 * the Preference passed to the click method is not used.
 */
package app.billing.premium;

import androidx.preference.Preference;

import app.ui.BaseActivity;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumPreference;
import com.vanniktech.feature.billing.PurchaseStreamKt;
import com.vanniktech.feature.billing.RemoveAdsPreference;
import com.vanniktech.feature.preferences.VanniktechPreference;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final int kind;
    public final VanniktechPreference preference;
    public final BaseActivity activity;
    public final Billing billing;

    /**
     * kind must match the concrete type of preference, because each branch casts it: kind 0 needs
     * a PremiumPreference, and any other kind needs a RemoveAdsPreference.
     */
    public PreferenceClickListener(final VanniktechPreference preference, final Billing billing, final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.preference = preference;
        this.billing = billing;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        switch (kind) {
            case 0: {
            final PremiumPreference premiumPreference = (PremiumPreference) this.preference;
            final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = premiumPreference.subscriptions;
            final Billing billing = this.billing;
            // The support query runs on the IO scheduler so the click handler returns at once.
            final io.reactivex.rxjava3.core.Single<Boolean> isPremium = billing.observeInAppSupported().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            final io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
            // The premium state is observed on the scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(). The result goes to
            // OnPremiumStateChanged, which either confirms premium or moves on to the offer.
            app.wiring.RxUtils.add(subscriptions, app.wiring.RxUtils.subscribe(isPremium.observeOn(scheduler), new OnPremiumStateChanged(this.activity, premiumPreference, billing)));
            break;
        }
        default: {
            final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = ((RemoveAdsPreference) this.preference).subscriptions;
            final PurchaseCallbacks callbacks = new PurchaseCallbacks(0);
            // Each click starts a new purchase observation, and each one is kept in the
            // preference's composite.
            app.wiring.RxUtils.add(subscriptions, PurchaseStreamKt.observePurchases(this.billing, this.activity, callbacks));
            break;
        }
        }
        // Returning true tells the androidx preference framework that the click was handled.
        return true;
    }
}
