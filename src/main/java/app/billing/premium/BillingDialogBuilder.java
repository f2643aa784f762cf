package app.billing.premium;

import app.core.TextFormatter;
import app.ui.ActivityTransitions;
import app.ui.ContextExtensionsKt;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;
import com.vanniktech.wizard.WizardMainActivity;

import D5.l_2;
import E5.j_2;
import W4.b_2;
import q5.x_2;

/**
 * Builds and shows the purchase dialog for the price it receives.
 */
public final class BillingDialogBuilder implements l_2 {
    public final WizardMainActivity activity;
    public final boolean flag;
    public final LeaderboardData info;
    public final TextFormatter formatter;
    public final b_2 repository;
    public final Billing billing;
    public final R4.g state;

    public BillingDialogBuilder(WizardMainActivity activity, boolean flag, LeaderboardData info, TextFormatter formatter, b_2 repository, Billing billing, R4.g state) {
        this.activity = activity;
        this.flag = flag;
        this.info = info;
        this.formatter = formatter;
        this.repository = repository;
        this.billing = billing;
        this.state = state;
    }

    @Override
    public final Object j(Object obj) {
        Billing.PurchasePrice price = (Billing.PurchasePrice) obj;
        boolean flag = this.flag;
        LeaderboardData info = this.info;

        int title;
        // When flag is set, info must be non-null because the title and features come from it.
        // Otherwise a fixed title is used.
        if (flag) {
            j_2.b(info);
            title = info.title;
        } else {
            title = 2131820583;
        }
        WizardMainActivity activity = this.activity;
        String s = activity.getString(title);
        j_2.d(s, "getString(...)");
        TextFormatter formatter = this.formatter;
        String message;
        // With flag set, the features are priced with price. Without it, the price's formatted
        // text is shown as a labeled line.
        if (flag) {
            String appLabel = ContextExtensionsKt.getAppLabel(activity);

            String[] arr = new String[2];
            arr[0] = activity.getString(2131820755,
                    appLabel);
            j_2.b(info);
            j_2.b(price);
            arr[1] = PremiumFeatureTextKt.formatPremiumFeatures(
                    info.features,
                    activity,
                    price
            );
            message = formatter.lines(arr);
        } else {
            message = formatter.lines(
                    activity.getString(2131820940, ContextExtensionsKt.getAppLabel(activity)),
                    formatter.labeled(activity.getString(2131820892), price.formatted)
            );
        }

        String positive = activity.getString(2131821078);
        j_2.d(positive, "getString(...)");
        String negative = activity.getString(2131820878);
        j_2.d(negative, "getString(...)");

        // Positive starts BillingQueryAction with the same repository, billing and state. Negative
        // goes to UnitProvider.
        ActivityTransitions.showDialog(activity, s, message, positive, negative,
                new BillingQueryAction(this.repository, this.billing, activity, flag, this.state),
                new UnitProvider());
        return x_2.a;
    }
}
