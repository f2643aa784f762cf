/*
 * Supplies the stream of owned purchases by delegating to the billing's support-me wrapper;
 * nothing runs until that stream is subscribed.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.PlayBilling;

import kotlin.jvm.functions.Function0;

/** Kind 0: the products the user owns, as the store reports them. */
public final class InAppSupportedMapper implements Function0 {
  public final int kind;
  public final PlayBilling billing;

  public InAppSupportedMapper(int kind, PlayBilling billing) {
    this.kind = kind;
    this.billing = billing;
  }

  @Override
  public final Object invoke() {
    return this.billing.supportMeBilling.purchases();
  }
}
