package app.billing;

import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import intrinsics.Intrinsics;

import windowinsets.InsetsListener;
import windowinsets.WindowInsetsWrapper;

import android.view.View;

import app.billing.premium.PurchaseResultCallback;
import app.billing.premium.PurchaseSuccessCallback;
import app.billing.premium.RemoveAdsErrorHandler;

public final class ViewHandler implements InsetsListener, callbacks.Consumer, tasks.Continuation {
  public final int kind;

  public final Object target;

  public ViewHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public void onBillingResult(com.android.billingclient.api.BillingResult billingResult) {
    singles.SingleCreate.Emitter emitter = (singles.SingleCreate.Emitter) this.target;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // a is passed on as the success value, whatever it is, so this Single never signals an error
    // here.
    emitter.onSuccess(billingResult.a);
  }

  @Override
  public void accept(Object p0) {
    // Kind 2 goes to PurchaseResultCallback, kind 3 to RemoveAdsErrorHandler, and any other kind
    // to PurchaseSuccessCallback.
    switch (this.kind) {
      case 2:
        ((PurchaseResultCallback) this.target).invoke(p0);
        return;
      case 3:
        ((RemoveAdsErrorHandler) this.target).invoke(p0);
        return;
      default:
        ((PurchaseSuccessCallback) this.target).invoke(p0);
        return;
    }
  }

  @Override
  public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Adds the bottom system-bar inset as well as left and right; the top padding stays at its
    // base value.
    geometry.EdgeInsets systemBars = EdgeToEdgeUtils.getSystemBarInsets(insets);
    InsetsPadding padding = (InsetsPadding) this.target;
    int left = systemBars.left;
    int paddingLeft = padding.left + left;
    int right = systemBars.right;
    int paddingRight = padding.right + right;
    int bottom = systemBars.bottom;
    int paddingBottom = padding.bottom + bottom;
    view.setPadding(paddingLeft, padding.top, paddingRight, paddingBottom);
    return WindowInsetsWrapper.CONSUMED;
  }

  @Override
  public Object then(tasks.Task request) {
    // The incoming task is ignored; target must be a TaskCallable whose result is returned.
    return (tasks.Task) ((work.TaskCallable) this.target).call();
  }

}
