/*
 * Dispatches one Function1 callback over several unrelated jobs, chosen by an integer type fixed
 * at construction, with the receiver passed in as an untyped target. Type 0 turns a Play Billing
 * Purchase into a list of InAppPurchase records, one per product id. Type 1 forwards a string to a
 * MultiActionHandler, and type 2 gives a serial descriptor an empty annotation list. Any other
 * type applies a TextSize to a WizardTextSizeView. The target must match the type, or the cast
 * throws ClassCastException.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView;

import app.billing.api.InAppPurchase;
import app.wizard.MultiActionHandler;
import app.text.TextSize;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.ObjectSerializer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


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
                Intrinsics.checkNotNullParameter(textSize, "it");
                ((WizardTextSizeView)this.target).setTextSize(2, textSize.size);
                return Unit.INSTANCE;
            case 2:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)value;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                ((ObjectSerializer)this.target).getClass();
                // The getClass call above only forces a null check on the serializer target. The
                // descriptor being built gets an empty annotation list.
                builder.setAnnotations(CollectionsKt.emptyList());
                return Unit.INSTANCE;
            case 1:
                String text = (String)value;
                Intrinsics.checkNotNull(text);
                ((MultiActionHandler)this.target).invoke(text);
                return Unit.INSTANCE;
            case 0:
                final Purchase purchase = (Purchase)value;
                SupportMeBilling billing = (SupportMeBilling)this.target;
                Intrinsics.checkNotNullParameter(billing, "this$0");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                final java.util.List<String> products = purchase.getProducts();
                // Capacity is the product count when products is a Collection and 10 otherwise, so
                // a purchase with 3 product ids starts with capacity 3.
                int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
                ArrayList<Object> list = new ArrayList<Object>(capacity);
                // Each product id yields one record that shares the purchase's token, time and
                // quantity. A purchase with two ids gives two InAppPurchase entries that differ
                // only in productId.
                for (int i = 0, size = products.size(); i < size; ++i) {
                    String productId = (String)products.get(i);
                    String packageName = billing.context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intrinsics.checkNotNull(productId);
                    String purchaseToken = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                    long purchaseTime = purchase.getPurchaseTime();
                    int quantity = purchase.getQuantity();
                    InAppPurchase inAppPurchase = new InAppPurchase(packageName, productId, purchaseToken, purchaseTime, quantity);
                    list.add(inAppPurchase);
                }
                // A purchase with no products yields an empty list, not null.
                return list;
        }
    }
}
