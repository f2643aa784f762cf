/*
 * Runs one purchase as a Single. It subscribes to the owner's purchase updates, launches the
 * billing flow for the inventory's product details, and settles on the first update that either
 * fails or contains this product. Both the launch result and the updates can end the Single, so
 * errors go through tryOnError, which drops a second terminal event instead of throwing.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing.api.BillingException;
import app.billing.api.InAppPurchase;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Launches the store's purchase flow for one product and emits its purchase once the client
 * reports it. A flow that can't start, is cancelled or fails ends in a BillingException with the
 * store's response code.
 */
public final class LaunchPurchase implements SingleOnSubscribe<InAppPurchase> {
  public final PlayBillingInventoryInApp inventory;
  public final BillingClient client;
  public final SupportMeBilling owner;

  public LaunchPurchase(PlayBillingInventoryInApp inventory, BillingClient client, SupportMeBilling owner) {
    this.inventory = inventory;
    this.client = client;
    this.owner = owner;
  }

  @Override public void subscribe(SingleEmitter<InAppPurchase> emitter) {
    final String productId = inventory.getProductId();
    // Listens before launching, so a result reported at once is not missed.
    final Disposable updates = owner.updates.subscribe(update -> {
      final BillingResult result = update.billingResult;
      // Any non-OK update fails the purchase, whichever product it came from.
      if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
        emitter.tryOnError(new BillingException(result.getResponseCode(), result.getDebugMessage(), "Buying " + productId + " failed"));
        return;
      }
      // A null list counts as empty, so an OK update with no purchases leaves the Single waiting.
      final List<Purchase> purchases = update.purchases != null ? update.purchases : Collections.emptyList();
      final BillingActionHandler toInAppPurchases = new BillingActionHandler(0, owner);
      for (Purchase purchase : purchases) {
        for (Object inAppPurchase : (List<?>) toInAppPurchases.invoke(purchase)) {
          // Purchases of other products are skipped; the first purchase matching the product id
          // succeeds, and return stops the scan.
          if (productId.equals(((InAppPurchase) inAppPurchase).productId)) {
            emitter.onSuccess((InAppPurchase) inAppPurchase);
            return;
          }
        }
      }
    });
    // Tying the subscription to the emitter unsubscribes from updates once the Single ends or is
    // disposed.
    emitter.setDisposable(updates);

    final BillingFlowParams params = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(inventory.productDetails).build()))
        .build();
    final BillingResult launch = client.launchBillingFlow(owner.activity, params);
    // A flow that fails to start never produces an update, so its response code has to end the
    // Single here.
    if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      emitter.tryOnError(new BillingException(launch.getResponseCode(), launch.getDebugMessage(), "Launching the purchase of " + productId + " failed"));
    }
  }
}
