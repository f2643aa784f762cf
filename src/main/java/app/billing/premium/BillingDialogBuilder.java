/*
 * Takes a purchase price and shows a two-line upsell dialog on the activity, then returns Unit.
 * offerPremium picks the content: either the Premium's title with its features priced by the given
 * price, or a fixed remove-ads title with the app label and a formatted price line. The positive
 * button hands the same disposables, billing and continuation to BillingQueryAction, which asks
 * billing for the purchase status. The negative button runs UnitProvider. Every string is read
 * through the activity, so invoke must run where the activity is usable; BillingStartupCheck
 * subscribes it to a price Single that is observed on the main thread.
 */
package app.billing.premium;

import app.core.TextFormatter;
import app.core.TextStyle;
import app.ui.ActivityTransitions;
import app.ui.ContextExtensionsKt;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;
import com.vanniktech.wizard.WizardMainActivity;
import com.vanniktech.wizard.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;

public final class BillingDialogBuilder implements Function1 {
    public final WizardMainActivity activity;
    public final boolean offerPremium;
    public final Premium premium;
    public final TextFormatter formatter;
    public final CompositeDisposable disposables;
    public final Billing billing;
    /**
     * Opaque value passed unchanged to BillingQueryAction, and from there only to
     * PurchaseSuccessCallback.
     */
    public final Object continuation;

    public BillingDialogBuilder(WizardMainActivity activity, boolean offerPremium, Premium premium, TextFormatter formatter, CompositeDisposable disposables, Billing billing, Object continuation) {
        this.activity = activity;
        this.offerPremium = offerPremium;
        this.premium = premium;
        this.formatter = formatter;
        this.disposables = disposables;
        this.billing = billing;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast assumes the subscribed Single emits a Billing.PurchasePrice; any other type
        // fails here with ClassCastException.
        Billing.PurchasePrice price = (Billing.PurchasePrice) value;
        boolean offerPremium = this.offerPremium;
        Premium premium = this.premium;

        int title;
        // When offerPremium is set, premium must be non-null because the title and features come
        // from it. Otherwise a fixed title is used.
        if (offerPremium) {
            Intrinsics.checkNotNull(premium);
            title = premium.title;
        } else {
            title = R.string.billing_remove_ads_title;
        }
        WizardMainActivity activity = this.activity;
        // title is a string resource id from either branch, resolved here against the activity.
        String titleText = activity.getString(title);
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
        TextFormatter formatter = this.formatter;
        String message;
        // With offerPremium set, the features are priced with price. Without it, the price's
        // formatted text is shown as a labeled line.
        if (offerPremium) {
            String appLabel = ContextExtensionsKt.getAppLabel(activity);

            // The first line is the intro naming the app and the second is the feature text;
            // joinWith places them on separate lines.
            String[] lines = new String[2];
            lines[0] = activity.getString(R.string.billing_upsale_intro,
                    appLabel);
            Intrinsics.checkNotNull(premium);
            // price is checked here before being handed to formatPremiumFeatures.
            Intrinsics.checkNotNull(price);
            lines[1] = PremiumFeatureTextKt.formatPremiumFeatures(
                    premium.features,
                    activity,
                    price
            );
            message = formatter.joinWith(TextStyle.NEW_LINE, java.util.Arrays.asList(lines));
        } else {
            message = formatter.joinWith(TextStyle.NEW_LINE, java.util.Arrays.asList(
                    activity.getString(R.string.billing_remove_ads_text, ContextExtensionsKt.getAppLabel(activity)),
                    formatter.format(price.price, activity.getString(R.string.billing_price))
            ));
        }

        // Both dialog variants use the same button labels.
        String positive = activity.getString(R.string.billing_positive);
        Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
        String negative = activity.getString(R.string.billing_negative);
        Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");

        // Positive starts BillingQueryAction with the same disposables, billing and continuation.
        // Negative goes to UnitProvider.
        ActivityTransitions.showDialog(activity, titleText, message, positive, negative,
                new BillingQueryAction(this.disposables, this.billing, activity, offerPremium, this.continuation),
                new UnitProvider());
        // invoke returns right after the dialog is shown; the button actions run later.
        return Unit.INSTANCE;
    }
}
