/*
 * Wraps SharedPreferences: each put opens an editor and applies it, so the value is readable at
 * once while the disk write finishes in the background; reads default to false.
 */
package storage;

import android.content.SharedPreferences;

/**
 * The last known purchase state of each product, kept in the "skus" preferences so that it still
 * answers while the store can't be asked.
 */
public final class SkuStorage {
  public final SharedPreferences sharedPreferences;

  public SkuStorage(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores a long under any key in the same preferences as the purchase flags.
   */
  public void putLong(String key, long value) {
    sharedPreferences.edit().putLong(key, value).apply();
  }

  /** Stores whether the product is purchased. */
  public void putState(String sku, boolean purchased) {
    sharedPreferences.edit().putBoolean(sku, purchased).apply();
  }

  /** Whether the product was purchased when the store was last asked; false when never asked. */
  public boolean isPurchased(String sku) {
    return sharedPreferences.getBoolean(sku, false);
  }
}
