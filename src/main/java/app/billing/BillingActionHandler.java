package app.billing;

import com.android.billingclient.api.Purchase;
import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView;

import app.billing.api.InAppPurchase;
import app.dialogs.PlayerNameHandler;
import app.text.TextSize;

import j6.X_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Each type expects its own value and target class; a mismatched pair fails with
 * ClassCastException.
 */
public final class BillingActionHandler implements Function1 {
    public final int type;
    public final Object target;

    public BillingActionHandler(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.type) {
            default:
                final TextSize textSize = (TextSize)value;
                int defaultValue = WizardTextSizeView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textSize, "it");
                ((WizardTextSizeView)this.target).setTextSize(2, textSize.size);
                return Unit.INSTANCE;
            case 2:
                h6.a_2 builder = (h6.a_2)value;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                ((X_2)this.target).getClass();
                builder.b = r5.q_2.y;
                return Unit.INSTANCE;
            case 1:
                String text = (String)value;
                Intrinsics.checkNotNull(text);
                ((PlayerNameHandler)this.target).invoke(text);
                return Unit.INSTANCE;
            case 0:
                final Purchase purchase = (Purchase)value;
                PlayBilling billing = (PlayBilling)this.target;
                Intrinsics.checkNotNullParameter(billing, "this$0");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                // One InAppPurchase per product id in the purchase; all of them share the same
                // token, time and quantity.
                final ArrayList products = purchase.a();
                // Presized to the product count; 10 is used only when the source is not a
                // Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                ArrayList<Object> list = new ArrayList<Object>(capacity);
                for (int i = 0, size = products.size(); i < size; ++i) {
                    String productId = (String)products.get(i);
                    String packageName = billing.context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intrinsics.checkNotNull(productId);
                    final JSONObject json = purchase.c;
                    // Prefers the "token" field and falls back to "purchaseToken".
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                    // A missing purchaseTime reads as 0 and a missing quantity as 1.
                    long purchaseTime = json.optLong("purchaseTime");
                    int quantity = json.optInt("quantity", 1);
                    InAppPurchase inAppPurchase = new InAppPurchase(packageName, productId, purchaseToken, purchaseTime, quantity);
                    list.add(inAppPurchase);
                }
                return list;
        }
    }
}
