/*
 * Turns a purchase price into a confirmation dialog that offers to remove ads. The price is
 * formatted together with the billing price label to make the message. The positive button runs
 * LoadPurchasesAction with the same continuation, disposables and billing, so the purchase flow
 * starts only after the user confirms.
 */
package app.billing.premium;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.Billing;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import app.core.TextFormatter;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;

import com.vanniktech.wizard.R;

public final class ConfirmDialogAction implements Function1 {
    public final CompositeDisposable disposables;
    public final Billing billing;
    public final BaseActivity activity;
    public final Function1 continuation;

    public ConfirmDialogAction(Function1 continuation, BaseActivity baseActivity, CompositeDisposable disposables, Billing billing) {
        this.activity = baseActivity;
        this.disposables = disposables;
        this.billing = billing;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        Billing.PurchasePrice purchasePrice = (Billing.PurchasePrice) value;
        BaseActivity baseActivity = this.activity;
        String title = baseActivity.getString(R.string.billing_remove_ads_title);
        // Kotlin non-null check: a null string from getString throws here instead of reaching the
        // dialog.
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        TextFormatter formatter = TextFormatter.from(baseActivity);
        String priceLabel = baseActivity.getString(R.string.billing_price);
        String message = formatter.format(purchasePrice.price, priceLabel);
        String positive = baseActivity.getString(R.string.billing_positive);
        Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
        String negative = baseActivity.getString(R.string.billing_negative);
        Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");
        // The negative button gets a UnitProvider; the four fields pass unchanged into
        // LoadPurchasesAction.
        ActivityTransitions.showDialog(baseActivity, title, message, positive, negative, new LoadPurchasesAction(this.continuation, baseActivity, this.disposables, this.billing), new UnitProvider());
        return Unit.INSTANCE;
    }
}
