/*
 * Handles a Boolean result. It first records prefKey as true in SharedPreferences, whatever the
 * value is. Then, only when the value is false, it fetches the purchase price and shows the upsell
 * dialog. The price Single is subscribed on the io scheduler and observed on the main thread, and
 * the emitted price goes to BillingDialogBuilder with flag as offerPremium and dialogInfo as the
 * Premium. The repository container holds this subscription and, through BillingDialogBuilder, the
 * later status query too.
 */
package app.billing.premium;

import android.content.SharedPreferences;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.wizard.WizardMainActivity;

import app.core.TextFormatter;
import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

public final class BillingStartupCheck implements Function1 {
    public final SharedPreferences prefs;
    public final WizardMainActivity activity;
    public final CompositeDisposable repository;
    public final Billing billingClient;
    public final String prefKey;
    public final boolean flag;
    public final Premium dialogInfo;
    public final Object sharedState;

    public BillingStartupCheck(SharedPreferences prefs, WizardMainActivity activity, CompositeDisposable repository, Billing billingClient, String prefKey, boolean flag, Premium dialogInfo, Object sharedState) {
        this.prefs = prefs;
        this.activity = activity;
        this.repository = repository;
        this.billingClient = billingClient;
        this.prefKey = prefKey;
        this.flag = flag;
        this.dialogInfo = dialogInfo;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxed at the if below, so a null input throws NullPointerException there, after the
        // preference has already been written.
        Boolean consumed = (Boolean) obj;
        SharedPreferences.Editor edit = prefs.edit();
        // Written before the branch, so the key is true even when no dialog follows; apply() saves
        // it asynchronously.
        edit.putBoolean(prefKey, true);
        edit.apply();
        if (!consumed) {
            WizardMainActivity activity = this.activity;
            TextFormatter formatter = TextFormatter.from(activity);
            Billing billingClient = this.billingClient;
            Single<Billing.PurchasePrice> billingPrice = billingClient.observePrice();
            Single<Billing.PurchasePrice> currentPrice = billingPrice.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            CompositeDisposable repo = this.repository;
            Object state = this.sharedState;
            boolean flag = this.flag;
            Premium info = this.dialogInfo;
            // flag may be true only when dialogInfo is non-null, because BillingDialogBuilder
            // null-checks the Premium whenever offerPremium is set.
            RxUtils.add(repo, RxUtils.subscribe(currentPrice, new BillingDialogBuilder(activity, flag, info, formatter, repo, billingClient, state)));
        }
        return Unit.INSTANCE;
    }
}
