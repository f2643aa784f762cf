// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Product details as the Play Store sends them (a JSON object). */
public final class ProductDetails {
  private final String jsonString;
  private final JSONObject json;

  ProductDetails(String jsonString) throws JSONException {
    this.jsonString = jsonString;
    this.json = new JSONObject(jsonString);
  }

  public String getProductId() {
    return json.optString("productId");
  }

  public String getProductType() {
    return json.optString("type");
  }

  public String getTitle() {
    return json.optString("title");
  }

  public String getDescription() {
    return json.optString("description");
  }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    final JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
    return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
  }

  @Override public boolean equals(Object o) {
    return this == o || (o instanceof ProductDetails && jsonString.equals(((ProductDetails) o).jsonString));
  }

  @Override public int hashCode() {
    return jsonString.hashCode();
  }

  @Override public String toString() {
    return "ProductDetails{jsonString='" + jsonString + "'}";
  }

  public static final class OneTimePurchaseOfferDetails {
    private final JSONObject json;

    OneTimePurchaseOfferDetails(JSONObject json) {
      this.json = json;
    }

    public String getFormattedPrice() {
      return json.optString("formattedPrice");
    }

    public String getPriceCurrencyCode() {
      return json.optString("priceCurrencyCode");
    }
  }
}
