/*
 * Click handler for one support-me product row. Each click starts a status query for that row's
 * product through a new PlayBilling, which is tied to the application and to the shared
 * SupportMeBilling. The query runs on the io scheduler and reports on the main thread. A status
 * goes through CallbackAdapter to WizardActionFunction kind 0, which picks a toast, and an error
 * goes through RoomConfigurator to PurchaseErrorHandler.
 */
package app.billing.premium;

import android.app.Application;
import android.view.View;

import app.billing.CallbackAdapter;
import app.billing.RoomConfigurator;
import app.billing.SupportMeBilling;
import app.billing.api.InventoryInApp;
import app.wiring.RxUtils;

import com.vanniktech.feature.billing.Billing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.billing.SupportMeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemClick implements View.OnClickListener {
    public final InventoryInApp item;
    public final SupportMeActivity activity;
    public final SupportMeBilling connection;

    public PurchaseItemClick(InventoryInApp inventory, SupportMeActivity supportMeActivity, SupportMeBilling connection) {
        this.item = inventory;
        this.activity = supportMeActivity;
        this.connection = connection;
    }

    @Override
    public final void onClick(View view) {
        InventoryInApp product = this.item;
        SupportMeActivity supportMeActivity = this.activity;
        // PlayBilling receives the application context rather than the activity.
        Application application = supportMeActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        String sku = product.getProductId();
        SupportMeBilling connection = this.connection;
        // A new PlayBilling is built on every click, bound to this item's SKU and the shared
        // connection.
        // The purchase is consumed, so the same product can be bought again later.
        Single<Billing.BillingStatus> billingStatus = new PlayBilling(application, connection, sku, null).observeBillingStatus(true);
        Single<Billing.BillingStatus> observedStatus = billingStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        CallbackAdapter onStatus =
                new CallbackAdapter(
                        2, new WizardActionFunction(0, supportMeActivity));
        RoomConfigurator onError =
                new RoomConfigurator(
                        3, new PurchaseErrorHandler(supportMeActivity, product));
        // Stored in the activity's disposables, so the subscription ends with that container.
        RxUtils.add(supportMeActivity.disposables, observedStatus.subscribe(onStatus, onError));
    }
}
