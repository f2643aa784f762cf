package app.billing.premium;

import android.app.Application;
import android.view.View;

import app.billing.BillingConnection;
import app.billing.CallbackAdapter;
import app.billing.RoomConfigurator;
import app.billing.model.Inventory;
import app.billing.model.Product;
import app.wiring.RxUtils;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.billing.SupportMeActivity;

import E5.j_2;

/**
 * Click listener for one inventory row that starts observing a purchase for that item's SKU.
 */
public final class PurchaseItemClick implements View.OnClickListener {
    public final Inventory item;
    public final SupportMeActivity activity;
    public final BillingConnection listener;

    public PurchaseItemClick(Inventory inventory, SupportMeActivity supportMeActivity, BillingConnection connection) {
        this.item = inventory;
        this.activity = supportMeActivity;
        this.listener = connection;
    }

    @Override
    public final void onClick(View view) {
        int i = SupportMeActivity.DEFAULT_OFFSET;
        Product product = this.item;
        SupportMeActivity supportMeActivity = this.activity;
        Application application = supportMeActivity.getApplication();
        j_2.d(application, "getApplication(...)");
        String sku = product.sku();
        BillingConnection connection = this.listener;
        // A new PlayBilling is built on every click, bound to this item's SKU and the shared
        // connection.
        T4.j_2 billingStatus = new PlayBilling(application, connection, sku, null).observeBillingStatus(true);
        V4.b_2 scheduler = V4.a_2.a();
        T4.j_2 observedStatus = new h5.j_2<>(billingStatus, scheduler);

        // Statuses go to WizardActionFunction kind 0, which toasts them. Failures go to
        // PurchaseErrorHandler together with the product.
        CallbackAdapter onStatus =
                new CallbackAdapter(
                        2, new WizardActionFunction(0, supportMeActivity));
        RoomConfigurator onError =
                new RoomConfigurator(
                        3, new PurchaseErrorHandler(supportMeActivity, product));
        c5.e_2 callback = new c5.e_2<>(onStatus, onError);
        observedStatus.a(callback);
        // The subscription is added to the activity's disposables, so it is disposed along with
        // them.
        RxUtils.addTo(supportMeActivity.disposables, callback);
    }
}
