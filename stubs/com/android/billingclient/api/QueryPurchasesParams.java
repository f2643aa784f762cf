// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
  private final String productType;

  QueryPurchasesParams(String productType) {
    this.productType = productType;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getProductType() {
    return productType;
  }

  public static final class Builder {
    private String productType;

    public Builder setProductType(String productType) {
      this.productType = productType;
      return this;
    }

    public QueryPurchasesParams build() {
      if (productType == null) throw new IllegalArgumentException("productType must be provided.");
      return new QueryPurchasesParams(productType);
    }
  }
}
