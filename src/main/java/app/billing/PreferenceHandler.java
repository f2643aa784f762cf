/*
 * Bundles five single-method callbacks into one object, so a single instance can serve whichever
 * role it is registered for. Purchase updates are wrapped together with their result and pushed to
 * the owner's updates subject. Consumer calls go to one of two callbacks by kind, and inset
 * changes add system-bar insets to stored padding. A preference click opens the wizard import from
 * the host activity, and create hands back target unchanged.
 */
package app.billing;

import app.ui.ContextExtensionsKt;
import app.ui.EdgeToEdgeUtils;
import app.ui.InsetsPadding;

import app.billing.premium.PurchaseFailureCallback;
import app.billing.premium.UpdatePlayerCountCallback;
import wizard.importexport.WizardImport;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import android.view.View;

import androidx.preference.Preference;

import java.util.List;

/**
 * Shared handler: the interface method in use decides what target must be. That is a
 * SupportMeBilling, a consumer callback, an InsetsPadding, a Context, or any object create
 * returns.
 */
public final class PreferenceHandler implements OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.Consumer, ComponentFactory, Preference.OnPreferenceClickListener, PurchasesUpdatedListener {
  public final int kind;

  public final Object target;

  public PreferenceHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    SupportMeBilling owner = (SupportMeBilling) this.target;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    SupportMeBilling.PurchasesUpdate result = new SupportMeBilling.PurchasesUpdate(billingResult, list);
    // Every update, failed ones included, is forwarded unfiltered; reading the response code is
    // left to subscribers of updates.
    owner.updates.onNext(result);
  }

  @Override
  public void accept(Object p0) {
    switch (this.kind) {
      // Kind 2 routes to UpdatePlayerCountCallback, and any other kind to PurchaseFailureCallback.
      case 2:
        ((UpdatePlayerCountCallback) this.target).invoke(p0);
        return;
      default:
        ((PurchaseFailureCallback) this.target).invoke(p0);
        return;
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    Intrinsics.checkNotNullParameter(view, "view");
    Insets systemBars = EdgeToEdgeUtils.getSystemBarInsets(insets);
    InsetsPadding padding = (InsetsPadding) this.target;
    int left = systemBars.left;
    // Only left and right get the system-bar inset added, while top and bottom keep the stored
    // padding. For example, a stored left of 16 with an inset of 24 gives 40.
    int paddingLeft = padding.left + left;
    int right = systemBars.right;
    int paddingRight = padding.right + right;
    view.setPadding(paddingLeft, padding.top, paddingRight, padding.bottom);
    // Returning CONSUMED leaves no insets for child views.
    return WindowInsetsCompat.CONSUMED;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    WizardImport.launch(ContextExtensionsKt.getHostActivity((Context) this.target));
    // Returning true reports the click as handled.
    return true;
  }

  @Override
  public Object create(ComponentContainer request) {
    // The container argument is ignored, and every call yields the same target instance.
    return this.target;
  }

}
