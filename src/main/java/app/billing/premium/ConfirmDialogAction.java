package app.billing.premium;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.Billing;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import app.core.TextFormatter;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;

public final class ConfirmDialogAction implements Function1 {
    public final CompositeDisposable dataSource;
    public final Billing billing;
    public final BaseActivity activity;
    public final Function1 continuation;

    public ConfirmDialogAction(Function1 remove_ads_dialog_description, BaseActivity baseActivity, CompositeDisposable disposables, Billing billing) {
        this.activity = baseActivity;
        this.dataSource = disposables;
        this.billing = billing;
        this.continuation = remove_ads_dialog_description;
    }

    @Override
    public final Object invoke(Object obj) {
        Billing.PurchasePrice purchasePrice = (Billing.PurchasePrice) obj;
        BaseActivity baseActivity = this.activity;
        String string2 = baseActivity.getString(2131820583);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        TextFormatter b = TextFormatter.from(baseActivity);
        String string22 = baseActivity.getString(2131820892);
        String format = b.format(purchasePrice.price, string22);
        String string3 = baseActivity.getString(2131821078);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = baseActivity.getString(2131820878);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        ActivityTransitions.showDialog(baseActivity, string2, format, string3, string4, new LoadPurchasesAction(this.continuation, baseActivity, this.dataSource, this.billing), new UnitProvider());
        return Unit.INSTANCE;
    }
}
