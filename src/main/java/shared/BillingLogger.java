/*
 * info forwards each message unchanged to the wrapped Logger with the fixed tag.
 */
package shared;

import app.logging.Logger;

/** The log the Play Billing wrapper writes to: the app's logger under the tag "Billing". */
public final class BillingLogger {
  public final Logger logger;

  public BillingLogger(Logger logger) {
    this.logger = logger;
  }

  public void info(String message) {
    logger.log("Billing", message);
  }
}
