/*
 * A no-argument callback that does nothing and returns Unit.
 */
package app.billing.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {

  @Override
  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
