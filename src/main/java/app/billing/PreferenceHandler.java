package app.billing;

import app.ui.ContextExtensionsKt;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import app.billing.premium.PurchaseFailureCallback;
import app.billing.premium.UpdatePlayerCountCallback;
import wizard.importexport.WizardImport;

import intrinsics.Intrinsics;

import windowinsets.InsetsListener;
import windowinsets.WindowInsetsWrapper;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;

import java.util.List;

/**
 * Shared handler: the interface method in use decides what target must be. That is a
 * BillingConnection, a consumer callback, an InsetsPadding, a Context, or any object create
 * returns.
 */
public final class PreferenceHandler implements InsetsListener, callbacks.Consumer, components.Factory, Preference.c_2 {
  public final int kind;

  public final Object target;

  public PreferenceHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
    BillingConnection owner = (BillingConnection) this.target;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    BillingConnection.PurchasesUpdate result = new BillingConnection.PurchasesUpdate(billingResult, list);
    owner.updates.publish(result);
  }

  @Override
  public void accept(Object p0) {
    // Kind 2 goes to UpdatePlayerCountCallback; every other kind goes to PurchaseFailureCallback.
    switch (this.kind) {
      case 2:
        ((UpdatePlayerCountCallback) this.target).invoke(p0);
        return;
      default:
        ((PurchaseFailureCallback) this.target).invoke(p0);
        return;
    }
  }

  @Override
  public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Only the left and right system-bar insets are added to the base padding; top and bottom stay
    // as stored. A base left of 16 with a bar of 24 gives 40.
    geometry.EdgeInsets systemBars = EdgeToEdgeUtils.getSystemBarInsets(insets);
    InsetsPadding padding = (InsetsPadding) this.target;
    int left = systemBars.left;
    int paddingLeft = padding.left + left;
    int right = systemBars.right;
    int paddingRight = padding.right + right;
    view.setPadding(paddingLeft, padding.top, paddingRight, padding.bottom);
    return WindowInsetsWrapper.CONSUMED;
  }

  @Override
  public void d(Preference preference) {
    WizardImport.launch(ContextExtensionsKt.getHostActivity((Context) this.target));
  }

  @Override
  public Object create(components.Container request) {
    // Returns the same instance on every call, whatever the request.
    return this.target;
  }

}
