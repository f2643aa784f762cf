/*
 * Immutable value of a product id, its purchased flag and report time, all set in the constructor
 * and read through record-style accessors.
 */
package purchases;

/** The purchase state of one product as the store reported it at a time (epoch millis). */
public final class PurchaseUpdate {
  private final String sku;
  private final boolean state;
  private final long time;

  public PurchaseUpdate(String sku, boolean state, long time) {
    this.sku = sku;
    this.state = state;
    this.time = time;
  }

  public String sku() {
    return sku;
  }

  /** True when purchased. */
  public boolean state() {
    return state;
  }

  public long time() {
    return time;
  }
}
