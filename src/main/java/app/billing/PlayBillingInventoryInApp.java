package app.billing;

import app.billing.api.InventoryInApp;

import kotlin.jvm.internal.Intrinsics;

public final class PlayBillingInventoryInApp implements InventoryInApp {
    public final g1.d_2 productDetails;
    public final String productId;
    public final String price;
    public final String title;
    public final String description;

    /**
     * Reads every field once at construction. Throws if the details have no offer details, or if
     * product id, type, formatted price, currency code, title or description is null.
     */
    public PlayBillingInventoryInApp(final g1.d_2 productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.productDetails = productDetails;
        final g1.d_2.a_2 offerDetails = productDetails.a();
        Intrinsics.checkNotNull(offerDetails);
        final String productId = productDetails.c;
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        this.productId = productId;
        // Product type is only null-checked here, not stored; the same holds for the currency code
        // below.
        Intrinsics.checkNotNullExpressionValue(productDetails.d, "getProductType(...)");
        final String formattedPrice = offerDetails.a;
        Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
        this.price = formattedPrice;
        Intrinsics.checkNotNullExpressionValue(offerDetails.b, "getPriceCurrencyCode(...)");
        final String title = productDetails.e;
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        this.title = title;
        final String description = productDetails.f;
        Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
        this.description = description;
    }

    @Override
    public final String getPrice() {
        return this.price;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // The hash uses only productDetails.a, while equals compares the whole productDetails, so
        // equal details must have equal a values.
        return this.productDetails.a.hashCode();
    }

    @Override
    public final String getProductId() {
        return this.productId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayBillingInventoryInApp)) {
            return false;
        }
        final PlayBillingInventoryInApp other = (PlayBillingInventoryInApp)o;
        return Intrinsics.areEqual(this.productDetails, other.productDetails);
    }

    @Override
    public final String toString() {
        return "PlayBillingInventoryInApp(productDetails=" + this.productDetails + ")";
    }
}
