/*
 * Handles the boolean answer of the in-app support query. When the answer is true it shows a
 * toast. When it is false it asks billing for the product price on the IO scheduler and delivers
 * the price on the Android main thread to PremiumSummaryCallback, which builds the offer dialog.
 */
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

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a Boolean; a null value fails when it is unboxed.
        if ((boolean) o) {
            ContextExtensionsKt.showToastMessage(this.activity, 2131820932);
        } else {
            final PremiumPreference premiumPreference = this.preference;
            final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = premiumPreference.subscriptions;
            // subscribeOn moves the price request off the main thread, and observeOn below brings
            // the result back to it for UI work.
            final io.reactivex.rxjava3.core.Single<Billing.PurchasePrice> productInfo = this.billing.observePrice().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            final io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
            // The subscription is added to the preference's CompositeDisposable, so clearing or
            // disposing that composite also cancels a price request still in flight.
            app.wiring.RxUtils.add(subscriptions, app.wiring.RxUtils.subscribe(productInfo.observeOn(scheduler), new PremiumSummaryCallback(this.activity, premiumPreference, this.billing)));
        }
        return Unit.INSTANCE;
    }
}
