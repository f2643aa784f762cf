package shared;

import app.logging.Logger;

/** The log the Play Billing wrapper writes to: the app's logger under the tag "Billing". */
public final class BillingClientWrapper {
  public final Logger logger;

  public BillingClientWrapper(Logger logger) {
    this.logger = logger;
  }

  public void info(String message) {
    logger.log("Billing", message);
  }
}
