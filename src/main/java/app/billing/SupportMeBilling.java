/*
 * Turns each billing operation into an Rx stream that first obtains a connected client through
 * connect() and then runs its step on that client. The activity is kept for launching purchase
 * flows, and the updates subject carries flow results to the purchase in progress. Every public
 * method builds a new chain, so nothing runs until it is subscribed.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.billing.api.InAppPurchase;
import app.billing.api.InventoryInApp;
import app.wiring.BillingNetworkTask;
import app.wiring.PredicateMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shared.BillingLogger;

/**
 * Rx wrapper around the Play Billing client of one activity: connects on demand and reuses the
 * connected client until {@link app.billing.premium.ConnectionEndRunnable} ends it.
 */
public final class SupportMeBilling {
  /**
   * LaunchPurchase launches the billing flow against this activity.
   */
  public final Activity activity;
  public final Context context;
  public final BillingLogger logger;
  /** Purchase results that the client reports after a billing flow. */
  public final PublishSubject<PurchasesUpdate> updates = PublishSubject.create();
  /** Null until the first connect, and again once the connection ended. */
  public BillingClientImpl client;

  public SupportMeBilling(Activity activity, BillingLogger logger) {
    this.activity = activity;
    this.context = activity.getApplicationContext();
    this.logger = logger;
  }

  /** The connected client; BillingNetworkTask connects it when needed. */
  public Single<BillingClient> connect() {
    // Single.create runs the task again for every subscriber, so each operation's subscription
    // goes through it.
    return Single.create(new BillingNetworkTask(6, this));
  }

  /** Completes when the store supports in-app products, else fails with a BillingException. */
  public Completable isBillingForInAppSupported() {
    // One check function is built per call and applied to the connected client.
    final WizardActionHandler check = new WizardActionHandler(0, this);
    return connect().flatMapCompletable(client -> (Completable) check.invoke(client));
  }

  /** The in-app products with the given ids that the store offers. */
  public Observable<InventoryInApp> request(String... skus) {
    // The ids keep their given order; with no ids, both lists are empty.
    final List<String> skuList = Arrays.asList(skus);
    final ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
    for (String sku : skus) {
      // Each id is queried as an in-app product, not a subscription.
      productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
    }
    return connect().flatMapObservable(new PaddingInsetsListener(1, new InventoryFlowMapper(productList, new ProductDetailsMapper(0), skuList)));
  }

  /** The in-app products the user owns. */
  public Observable<InAppPurchase> purchases() {
    // Like every operation below, this fails when connect() fails, before its own step runs.
    return connect().flatMapObservable(new PaddingInsetsListener(0, new MultiStepHandler(0, new BillingActionHandler(0, this))));
  }

  /** Runs the store's purchase flow for the product. */
  public Single<InAppPurchase> purchase(InventoryInApp inventory) {
    // The purchase step receives this object, so it can reach the activity and the updates
    // subject.
    return connect().flatMap(new CallbackAdapter(0, new ActionHandler(inventory, 0, this)));
  }

  /** Consumes the purchase, so the product can be bought again; emits the response code. */
  public Single<Integer> consume(InAppPurchase purchase) {
    return connect().flatMap(new RoomConfigurator(0, new PurchaseActionHandler(0, purchase)));
  }

  /** Acknowledges the purchase; emits the response code. */
  public Single<Integer> acknowledge(InAppPurchase purchase) {
    return connect().flatMap(new PredicateMapper(0, new ViewBinder(0, purchase)));
  }

  /** The result of a purchase flow, as the client reports it. */
  public static final class PurchasesUpdate {
    public final BillingResult billingResult;
    /**
     * May be null; LaunchPurchase treats null as an empty list.
     */
    public final List<Purchase> purchases;

    public PurchasesUpdate(BillingResult billingResult, List<Purchase> purchases) {
      this.billingResult = billingResult;
      this.purchases = purchases;
    }
  }
}
