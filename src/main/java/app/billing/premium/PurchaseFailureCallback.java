/*
 * Handles a failed purchase of one feature. It shows the generic error toast, logs the throwable
 * under the InAppPurchase tag with the feature's sku in the message, and then runs onDone.
 */
package app.billing.premium;

import app.logging.Logger;
import app.wizard2.WizardUtils;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import com.vanniktech.wizard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFailureCallback implements Function1 {
  public final BaseActivity activity;
  public final Function0 onDone;
  public final PremiumFeature premium;

  /**
   * The parameter order (activity, premium, action) differs from the field order; action becomes
   * onDone.
   */
  public PurchaseFailureCallback(final BaseActivity activity, final PremiumFeature premium, final Function0 action) {
    this.activity = activity;
    this.premium = premium;
    this.onDone = action;
  }

  @Override
  public final Unit invoke(final Object o) {
    final Throwable t = (Throwable) o;
    final BaseActivity activity = this.activity;
    ContextExtensionsKt.showToast(activity, R.string.wizard_error_generic);
    final Logger logSink = WizardUtils.appComponent(activity).getLogger();
    final String sku = this.premium.sku;
    // A null throwable throws NullPointerException here, so neither the log entry nor onDone runs.
    Intrinsics.checkNotNull((Object) t);
    // For an sku of "abc", the logged message is "Failed to buy abc".
    logSink.error("InAppPurchase", "Failed to buy " + sku, t);
    this.onDone.invoke();
    return Unit.INSTANCE;
  }
}
