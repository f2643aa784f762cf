/*
 * A reactive contract in which each call returns an RxJava Single that emits one answer or an
 * error. BillingStatus names the outcome of a purchase attempt. PurchasePrice pairs two formatted
 * prices, and either of them may be null.
 */
package com.vanniktech.feature.billing;

import io.reactivex.rxjava3.core.Single;

/**
 * One in-app product (with an optional fallback product, such as "premium"): whether it is owned,
 * its price, and buying it.
 */
public interface Billing {
  /** Buys the product; force is handed to the support check. */
  Single<BillingStatus> observeBillingStatus(boolean force);

  /** The price of the product and of its fallback product. */
  Single<PurchasePrice> observePrice();

  /** True when the product or its fallback product is purchased. */
  Single<Boolean> observeInAppSupported();

  /**
   * There are three outcomes, and code that switches on the status has to handle each of them.
   */
  enum BillingStatus {
    BILLING_NOT_SUPPORTED,
    USER_CANCELED,
    PURCHASED,
  }

  /**
   * A value class: equals, hashCode and toString all use exactly the two price fields.
   */
  final class PurchasePrice {
    /** Formatted price of the product, null when unknown. */
    public final String price;
    /** Formatted price of the fallback product, null when unknown. */
    public final String fallbackPrice;

    public PurchasePrice(String price, String fallbackPrice) {
      this.price = price;
      this.fallbackPrice = fallbackPrice;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      // instanceof is false for null, so comparing with null returns false without throwing.
      if (!(o instanceof PurchasePrice)) return false;
      final PurchasePrice other = (PurchasePrice) o;
      // Objects.equals treats two nulls as equal, so two prices that are both unknown compare
      // equal.
      return java.util.Objects.equals(price, other.price) && java.util.Objects.equals(fallbackPrice, other.fallbackPrice);
    }

    @Override public int hashCode() {
      return java.util.Objects.hash(price, fallbackPrice);
    }

    @Override public String toString() {
      return "PurchasePrice(price=" + price + ", fallbackPrice=" + fallbackPrice + ")";
    }
  }
}
