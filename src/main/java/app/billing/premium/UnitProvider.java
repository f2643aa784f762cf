/*
 * Does nothing and returns Unit; PremiumSummaryCallback uses it as the dialog's negative action.
 */
package app.billing.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {


  @Override
  public final Unit invoke() { return Unit.INSTANCE; }
}
