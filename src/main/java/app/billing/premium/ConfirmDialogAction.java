package app.billing.premium;

import checks.Intrinsics;

import com.vanniktech.feature.billing.Billing;

import core.Unit;

import disposables.WizardDisposables;

import functions.UnaryFunction;

import logging.DialogCallbacks;

import services.Formatter;
import services.Logger;

import app.ui.BaseActivity;
import ui.Dialogs;

public final class ConfirmDialogAction implements UnaryFunction {
    public final WizardDisposables dataSource;
    public final Billing billing;
    public final BaseActivity activity;
    public final UnaryFunction continuation;

    public ConfirmDialogAction(UnaryFunction remove_ads_dialog_description, BaseActivity baseActivity, WizardDisposables disposables, Billing billing) {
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
        Intrinsics.checkNotNullValue(string2, "getString(...)");
        Formatter b = Logger.formatter(baseActivity);
        String string22 = baseActivity.getString(2131820892);
        String format = b.format(new String[]{string22, purchasePrice.price});
        String string3 = baseActivity.getString(2131821078);
        Intrinsics.checkNotNullValue(string3, "getString(...)");
        String string4 = baseActivity.getString(2131820878);
        Intrinsics.checkNotNullValue(string4, "getString(...)");
        Dialogs.showConfirmation(baseActivity, string2, format, string3, string4, new LoadPurchasesAction(this.continuation, baseActivity, this.dataSource, this.billing), new DialogCallbacks(1));
        return Unit.INSTANCE;
    }
}
