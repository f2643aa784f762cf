/*
 * Turns a billing status into a toast and one of two follow-up callbacks. It uses the billing
 * flow's WhenMappings table to map the status ordinal to a branch index.
 */
package app.billing.premium;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.BillingFlowKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultCallback implements Function1 {
  public final BaseActivity activity;
  public final Function0 onFailure;
  public final Function0 onSuccess;

  /**
   * The first action is the failure callback and the second is the success callback.
   */
  public PurchaseResultCallback(final BaseActivity baseActivity, final Function0 action, final Function0 action2) {
    this.activity = baseActivity;
    this.onFailure = action;
    this.onSuccess = action2;
  }

  @Override
  public final Unit invoke(Object value) {
    final Billing.BillingStatus billingStatus = (Billing.BillingStatus)value;
    // Branch index of the status as mapped by the billing flow; -1 when there is no status.
    int index;
    if (billingStatus == null) {
      index = -1;
    } else {
      // An ordinal the table does not map reads as 0 from the int array; no branch handles 0, so
      // it ends in NoWhenBranchMatchedException below.
      index = BillingFlowKt.WhenMappings.$SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus[billingStatus.ordinal()];
    }
    final Function0 onFailure = this.onFailure;
    if (index != -1) {
      final BaseActivity activity = this.activity;
      // Index 1 is the only path that shows the success toast and runs onSuccess.
      if (index == 1) {
        ContextExtensionsKt.showToastMessage(activity, 2131820933);
        this.onSuccess.invoke();
      } else if (index == 2) {
        ContextExtensionsKt.showToastMessage(activity, 2131820592);
        onFailure.invoke();
      } else {
        // Index 3 runs the failure callback without a toast.
        if (index != 3) {
          throw new NoWhenBranchMatchedException();
        }
        onFailure.invoke();
      }
    } else {
      // A null status runs the failure callback without a toast.
      onFailure.invoke();
    }
    return Unit.INSTANCE;
  }
}
