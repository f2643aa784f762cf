/*
 * Runs when the user confirms the remove-ads dialog. It subscribes to the billing status flow,
 * turns each status into a pair of status and message, and reports the result on the main thread.
 * Results go to UpdatePlayerCountCallback, which passes the status to the continuation and shows
 * the message. Errors go to RemoveAdsErrorHandler, which shows a generic toast and writes a log
 * entry.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.Billing;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.billing.PaddingInsetsListener;
import app.billing.PreferenceHandler;
import app.billing.ViewHandler;

import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.BaseActivity;

public final class LoadPurchasesAction implements Function0 {
    public final CompositeDisposable disposables;
    public final Billing billing;
    public final BaseActivity activity;
    public final Function1 continuation;

    public LoadPurchasesAction(Function1 continuation, BaseActivity baseActivity, CompositeDisposable disposables, Billing billing) {
        this.disposables = disposables;
        this.billing = billing;
        this.continuation = continuation;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Each status comes with the message to show: PURCHASED "remove ads bought", BILLING_NOT_SUPPORTED
        // "billing not supported", USER_CANCELED none.
        Disposable observer = this.billing.observeBillingStatus(false).subscribeOn(Schedulers.io())
                .map(new PaddingInsetsListener(4, new PurchaseStateMapper(0)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PreferenceHandler(2, new UpdatePlayerCountCallback(0, this.activity, this.continuation)),
                        new ViewHandler(3, new RemoveAdsErrorHandler(0, this.activity)));

        // Adding the subscription to the shared CompositeDisposable lets whoever disposes that
        // composite cancel a purchase that is still in progress.
        RxUtils.add(this.disposables, observer);
        return Unit.INSTANCE;
    }
}
