/*
 * Decides whether a Throwable is worth reporting: a fixed set of BillingException response-code
 * and message pairs is answered with false, and everything else with true. The check keeps no
 * state, so the shared INSTANCE serves every caller.
 */
package app.billing.premium;

import app.logging.ErrorPredicate;
import app.billing.api.BillingException;
import java.util.Objects;

/**
 * Returns {@code false} for known billing errors so that they are not reported.
 */
public final class BillingErrorFilter implements ErrorPredicate {

  /**
   * One shared instance is enough because shouldReport reads nothing but its argument.
   */
  public static final BillingErrorFilter INSTANCE = new BillingErrorFilter();

  @Override
  public boolean shouldReport(final Throwable throwable) {
    // Code 3 is suppressed whatever its message is.
    if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 3) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 5 && Objects.equals(((BillingException) throwable).error, "Please ensure the app is signed correctly.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 6 && Objects.equals(((BillingException) throwable).error, "An internal error occurred.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 6 && Objects.equals(((BillingException) throwable).error, "Billing Unavailable")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 6 && Objects.equals(((BillingException) throwable).error, "Server error, please try again.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 6 && kotlin.text.StringsKt.isBlank(((BillingException) throwable).error)) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 12 && Objects.equals(((BillingException) throwable).error, "An internal error occurred.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 12 && kotlin.text.StringsKt.isBlank(((BillingException) throwable).error)) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == -1 && Objects.equals(((BillingException) throwable).error, "Service connection is disconnected.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 2 && Objects.equals(((BillingException) throwable).error, "An internal error occurred.")) {
      return false;
    } else if (throwable instanceof BillingException && ((BillingException) throwable).responseCode == 2 && Objects.equals(((BillingException) throwable).error, "Timeout communicating with service.")) {
      return false;
    }

    // Throwables that are not BillingException reach this line, and so do codes such as 4 or 7
    // that no branch lists, so they are reported.
    return true;
  }
}
