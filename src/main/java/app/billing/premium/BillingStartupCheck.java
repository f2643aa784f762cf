package app.billing.premium;

import android.content.SharedPreferences;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.wizard.WizardMainActivity;

import app.core.AppComponents;
import app.core.TextFormatter;
import app.wiring.RxUtils;

import D5.l_2;
import W4.b_2;
import q5.x_2;

/**
 * Handles the consumed flag: records prefKey, and when not consumed, shows the purchase dialog
 * once the price arrives.
 */
public final class BillingStartupCheck implements l_2 {
    public final SharedPreferences prefs;
    public final WizardMainActivity activity;
    public final b_2 repository;
    public final Billing billingClient;
    public final String prefKey;
    public final boolean flag;
    public final LeaderboardData dialogInfo;
    public final R4.g sharedState;

    public BillingStartupCheck(SharedPreferences prefs, WizardMainActivity activity, b_2 repository, Billing billingClient, String prefKey, boolean flag, LeaderboardData dialogInfo, R4.g sharedState) {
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
    public final Object j(Object obj) {
        Boolean consumed = (Boolean) obj;
        SharedPreferences.Editor edit = prefs.edit();
        // Written before the check, so the key is set whether or not the dialog is shown.
        edit.putBoolean(prefKey, true);
        edit.apply();
        // When consumed is true, nothing else happens.
        if (!consumed) {
            WizardMainActivity activity = this.activity;
            TextFormatter formatter = AppComponents.formatter(activity);
            Billing billingClient = this.billingClient;
            T4.j_2 billingPrice = billingClient.price();
            V4.b_2 scheduler = V4.a_2.a();
            h5.j_2 currentPrice = new h5.j_2<>(billingPrice, scheduler);

            b_2 repo = this.repository;
            R4.g state = this.sharedState;
            boolean flag = this.flag;
            LeaderboardData info = this.dialogInfo;
            // The price subscription is added to repository, so its lifetime follows that
            // container.
            RxUtils.addTo(repo, RxUtils.subscribeBy(currentPrice, new BillingDialogBuilder(activity, flag, info, formatter, repo, billingClient, state)));
        }
        return x_2.a;
    }
}
