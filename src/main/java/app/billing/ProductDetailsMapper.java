/*
 * Type-switched Function1 used in two roles. Type 0 turns one ProductDetails into a single-element
 * list holding its PlayBillingInventoryInApp wrapper. Any other type reads the second element of a
 * Pair for use as a sort key. The wrapper's constructor throws for details without a one-time
 * offer.
 */
package app.billing;

import java.util.Collections;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsMapper implements Function1 {
    public final int type;

    public ProductDetailsMapper(final int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(final Object value) {
        switch(this.type) {
            case 0:
                final ProductDetails productDetails = (ProductDetails)value;
                Intrinsics.checkNotNullParameter(productDetails, "productDetails");
                return Collections.singletonList(new PlayBillingInventoryInApp(productDetails));
            default:
                // Sort key: the second value of the pair.
                return (Comparable)((kotlin.Pair)value).getSecond();
        }
    }
}
