/*
 * Immutable value for one purchase, compared by all five fields, so equal purchases collapse in
 * sets and maps.
 */
package app.billing.api;

import java.util.Objects;

/** One purchased in-app product. */
public final class InAppPurchase {
  public final String packageName;
  public final String productId;
  public final String purchaseToken;
  public final long purchaseTime;
  public final int quantity;

  public InAppPurchase(String packageName, String productId, String purchaseToken, long purchaseTime, int quantity) {
    this.packageName = packageName;
    this.productId = productId;
    this.purchaseToken = purchaseToken;
    this.purchaseTime = purchaseTime;
    this.quantity = quantity;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InAppPurchase)) return false;
    final InAppPurchase other = (InAppPurchase) o;
    // All five fields must match; the strings are compared null-safely with Objects.equals.
    return purchaseTime == other.purchaseTime && quantity == other.quantity && Objects.equals(packageName, other.packageName)
        && Objects.equals(productId, other.productId) && Objects.equals(purchaseToken, other.purchaseToken);
  }

  @Override public int hashCode() {
    // Hashes the same five fields as equals, so equal purchases always get equal hashes.
    return Objects.hash(packageName, productId, purchaseToken, purchaseTime, quantity);
  }

  @Override public String toString() {
    // Prints every field by name, in declaration order.
    return "InAppPurchase(packageName=" + packageName + ", productId=" + productId + ", purchaseToken=" + purchaseToken
        + ", purchaseTime=" + purchaseTime + ", quantity=" + quantity + ")";
  }
}
