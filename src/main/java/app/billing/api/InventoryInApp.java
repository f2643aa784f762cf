/*
 * Read-only view of an offered product, giving its id, price, title and description.
 */
package app.billing.api;

/** An in-app product as the store offers it. */
public interface InventoryInApp {
  String getProductId();

  String getPrice();

  String getTitle();

  String getDescription();
}
