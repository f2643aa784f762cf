/*
 * Base billing failure that carries the store's code and debug message; the subclasses mark which
 * query failed.
 */
package app.billing.api;

/** A billing call that the store answered with an error code. */
public class BillingException extends RuntimeException {
  /** The store's response code. */
  public final int responseCode;
  /** The store's debug message. */
  public final String error;

  public BillingException(int responseCode, String error, String message) {
    // Example: message "Buying p failed", code 3 and error "e" give "Buying p failed (3: e)".
    super(message + " (" + responseCode + ": " + error + ")");
    this.responseCode = responseCode;
    this.error = error;
  }
}
