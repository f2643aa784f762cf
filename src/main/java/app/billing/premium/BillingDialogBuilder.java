package app.billing.premium;

import app.core.TextFormatter;
import app.core.TextStyle;
import app.ui.ActivityTransitions;
import app.ui.ContextExtensionsKt;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;
import com.vanniktech.wizard.WizardMainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

/**
 * Builds and shows the purchase dialog for the price it receives.
 */
public final class BillingDialogBuilder implements Function1 {
    public final WizardMainActivity activity;
    public final boolean flag;
    public final Premium info;
    public final TextFormatter formatter;
    public final CompositeDisposable repository;
    public final Billing billing;
    public final Object state;

    public BillingDialogBuilder(WizardMainActivity activity, boolean flag, Premium info, TextFormatter formatter, CompositeDisposable repository, Billing billing, Object state) {
        this.activity = activity;
        this.flag = flag;
        this.info = info;
        this.formatter = formatter;
        this.repository = repository;
        this.billing = billing;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Billing.PurchasePrice price = (Billing.PurchasePrice) obj;
        boolean flag = this.flag;
        Premium info = this.info;

        int title;
        // When flag is set, info must be non-null because the title and features come from it.
        // Otherwise a fixed title is used.
        if (flag) {
            Intrinsics.checkNotNull(info);
            title = info.title;
        } else {
            title = 2131820583;
        }
        WizardMainActivity activity = this.activity;
        String s = activity.getString(title);
        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        TextFormatter formatter = this.formatter;
        String message;
        // With flag set, the features are priced with price. Without it, the price's formatted
        // text is shown as a labeled line.
        if (flag) {
            String appLabel = ContextExtensionsKt.getAppLabel(activity);

            String[] arr = new String[2];
            arr[0] = activity.getString(2131820755,
                    appLabel);
            Intrinsics.checkNotNull(info);
            Intrinsics.checkNotNull(price);
            arr[1] = PremiumFeatureTextKt.formatPremiumFeatures(
                    info.features,
                    activity,
                    price
            );
            message = formatter.joinWith(TextStyle.NEW_LINE, java.util.Arrays.asList(arr));
        } else {
            message = formatter.joinWith(TextStyle.NEW_LINE, java.util.Arrays.asList(
                    activity.getString(2131820940, ContextExtensionsKt.getAppLabel(activity)),
                    formatter.format(price.price, activity.getString(2131820892))
            ));
        }

        String positive = activity.getString(2131821078);
        Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
        String negative = activity.getString(2131820878);
        Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");

        // Positive starts BillingQueryAction with the same repository, billing and state. Negative
        // goes to UnitProvider.
        ActivityTransitions.showDialog(activity, s, message, positive, negative,
                new BillingQueryAction(this.repository, this.billing, activity, flag, this.state),
                new UnitProvider());
        return Unit.INSTANCE;
    }
}
