/*
 * Billing failure from a purchases query, built exactly like its base exception.
 */
package app.billing.api;

/** Querying the purchases failed. */
public final class PurchasesQueryException extends BillingException {
  public PurchasesQueryException(int responseCode, String error, String message) {
    super(responseCode, error, message);
  }
}
