/*
 * A no-op purchase result handler that ignores its argument and always returns Unit.
 */
package app.billing.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: does nothing with the purchase result. */
public final class PurchaseCallbacks implements Function1 {
  public final int kind;

  public PurchaseCallbacks(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    return Unit.INSTANCE;
  }
}
