// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers unpaid: nothing is purchased, billing is unavailable.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
  private final boolean oneTimeProducts;

  PendingPurchasesParams(boolean oneTimeProducts) {
    this.oneTimeProducts = oneTimeProducts;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean oneTimeProducts;

    public Builder enableOneTimeProducts() {
      this.oneTimeProducts = true;
      return this;
    }

    public PendingPurchasesParams build() {
      return new PendingPurchasesParams(oneTimeProducts);
    }
  }
}
