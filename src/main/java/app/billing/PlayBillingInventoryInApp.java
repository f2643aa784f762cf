/*
 * Wraps a Play Billing ProductDetails for a one-time product as an InventoryInApp. The constructor
 * copies the product id, formatted price, title and description into fields. Equality, hash and
 * string form depend only on the wrapped ProductDetails, so two wrappers of equal details are
 * equal without comparing the copied fields.
 */
package app.billing;

import app.billing.api.InventoryInApp;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PlayBillingInventoryInApp implements InventoryInApp {
    public final ProductDetails productDetails;
    public final String productId;
    public final String price;
    public final String title;
    public final String description;

    public PlayBillingInventoryInApp(final ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.productDetails = productDetails;
        final ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
        // A product without a one-time offer makes this check throw, so construction fails rather
        // than leaving the price unset.
        Intrinsics.checkNotNull(offerDetails);
        final String productId = productDetails.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
        this.productId = productId;
        // Product type and currency code are only checked for null and are not kept. A null from
        // either still throws.
        Intrinsics.checkNotNullExpressionValue(productDetails.getProductType(), "getProductType(...)");
        // The price kept is the store's display string, already formatted with its currency, not a
        // numeric amount.
        final String formattedPrice = offerDetails.getFormattedPrice();
        Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
        this.price = formattedPrice;
        Intrinsics.checkNotNullExpressionValue(offerDetails.getPriceCurrencyCode(), "getPriceCurrencyCode(...)");
        final String title = productDetails.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        this.title = title;
        final String description = productDetails.getDescription();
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
        return this.productDetails.hashCode();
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
        // Price, title and the other copied fields are not compared, since they are all read from
        // productDetails.
        return Intrinsics.areEqual(this.productDetails, other.productDetails);
    }

    @Override
    public final String toString() {
        return "PlayBillingInventoryInApp(productDetails=" + this.productDetails + ")";
    }
}
