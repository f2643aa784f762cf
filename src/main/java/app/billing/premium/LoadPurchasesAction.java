package app.billing.premium;

import com.vanniktech.feature.billing.Billing;

import core.Unit;

import disposables.WizardDisposables;

import functions.Action;
import functions.UnaryFunction;

import app.billing.PaddingInsetsListener;
import app.billing.PreferenceHandler;
import app.billing.ViewHandler;

import observers.CallbackObserver;

import operators.SingleMap;
import operators.SingleObserveOn;

import schedulers.MainSchedulers;

import subscriptions.DisposableExtensions;

import app.ui.BaseActivity;

public final class LoadPurchasesAction implements Action {
    public final WizardDisposables dataSource;
    public final Billing billing;
    public final BaseActivity activity;
    public final UnaryFunction continuation;

    public LoadPurchasesAction(UnaryFunction remove_ads_dialog_description, BaseActivity baseActivity, WizardDisposables disposables, Billing billing) {
        this.dataSource = disposables;
        this.billing = billing;
        this.continuation = remove_ads_dialog_description;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        CallbackObserver observer = new CallbackObserver<>(
                new PreferenceHandler(3, new UpdatePlayerCountCallback(0, this.activity, this.continuation)),
                new ViewHandler(3, new RemoveAdsErrorHandler(0, this.activity))
        );

        new SingleObserveOn<>(
                new SingleMap<>(this.billing.purchaseStatus(false), new PaddingInsetsListener(4, new PurchaseStateMapper(0))),
                MainSchedulers.mainThread()
        ).subscribe(observer);

        DisposableExtensions.addTo(this.dataSource, observer);
        return Unit.INSTANCE;
    }
}
