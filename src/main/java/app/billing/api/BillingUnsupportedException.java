/*
 * Signals that billing cannot be used, with the reason appended to a fixed message prefix.
 */
package app.billing.api;

/** The device offers no in-app billing (no Play Store, or billing unavailable). */
public final class BillingUnsupportedException extends RuntimeException {
  public final String reason;

  public BillingUnsupportedException(String reason) {
    super("Billing is not supported: " + reason);
    this.reason = reason;
  }
}
