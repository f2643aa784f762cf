/*
 * Bundles four callbacks into one object, with target's type set by the role in use. As an
 * acknowledge listener it completes a Single, and as a consumer it picks one of three callbacks by
 * kind. As an insets listener it pads a view, and as a Task continuation it defers to a Callable.
 */
package app.billing;

import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.rxjava3.core.SingleEmitter;

import app.billing.premium.PurchaseResultCallback;
import app.billing.premium.PurchaseSuccessCallback;
import app.billing.premium.RemoveAdsErrorHandler;

public final class ViewHandler implements OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.Consumer, Continuation, AcknowledgePurchaseResponseListener {
  public final int kind;

  public final Object target;

  public ViewHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    SingleEmitter emitter = (SingleEmitter) this.target;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // The response code is passed on as the success value, whatever it is, so this Single never signals an error
    // here.
    emitter.onSuccess(billingResult.getResponseCode());
  }

  @Override
  public void accept(Object p0) {
    switch (this.kind) {
      // Kind 2 goes to PurchaseResultCallback, kind 3 to RemoveAdsErrorHandler, and any other kind
      // to PurchaseSuccessCallback.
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
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    Intrinsics.checkNotNullParameter(view, "view");
    Insets systemBars = EdgeToEdgeUtils.getSystemBarInsets(insets);
    InsetsPadding padding = (InsetsPadding) this.target;
    int left = systemBars.left;
    // Left, right and bottom get the system-bar insets added to the stored padding, while top
    // keeps its stored value. For example, a stored bottom of 8 with an inset of 48 gives 56.
    int paddingLeft = padding.left + left;
    int right = systemBars.right;
    int paddingRight = padding.right + right;
    int bottom = systemBars.bottom;
    int paddingBottom = padding.bottom + bottom;
    view.setPadding(paddingLeft, padding.top, paddingRight, paddingBottom);
    // Returning CONSUMED leaves no insets for child views.
    return WindowInsetsCompat.CONSUMED;
  }

  @Override
  public Object then(Task request) throws Exception {
    // The incoming task is ignored; target must be a Callable whose result (a Task) is returned.
    return (Task) ((Callable) this.target).call();
  }

}
