/*
 * Billing failure from a product query, built exactly like its base exception.
 */
package app.billing.api;

/** Querying in-app products failed. */
public final class InAppQueryException extends BillingException {
  public InAppQueryException(int responseCode, String error, String message) {
    super(responseCode, error, message);
  }
}
