/*
 * Maps any Throwable to PURCHASED after logging it, whatever kind of error it is. The stream using
 * it therefore ends with a normal PURCHASED value instead of an error.
 */
package callbacks;

import app.billing.api.InAppPurchase;
import app.wizard2.WizardUtils;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1: acknowledging a purchase failed. The purchase itself went through, so the failure is only
 * logged and the result stays PURCHASED.
 */
public final class ErrorMapper implements Function<Throwable, Billing.BillingStatus> {
  public final SkuStore skuStore;
  public final int kind;
  public final InAppPurchase purchase;

  public ErrorMapper(SkuStore skuStore, int kind, InAppPurchase purchase) {
    this.skuStore = skuStore;
    this.kind = kind;
    this.purchase = purchase;
  }

  @Override
  public Billing.BillingStatus apply(Throwable throwable) {
    // A null throwable is rejected here with an exception that names the parameter "it".
    Intrinsics.checkNotNullParameter(throwable, "it");
    // The logger is looked up from the application held by skuStore on every call. The log message
    // names the purchase token.
    WizardUtils.appComponent(this.skuStore.application).getLogger().error("InAppPurchase", "Acknowledging " + this.purchase.purchaseToken + " failed", throwable);
    return Billing.BillingStatus.PURCHASED;
  }
}
