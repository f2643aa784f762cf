/*
 * Re-checks Premium ownership on demand and reports the answer as a toast. Billing is created tied
 * to the activity's disposables, its in-app check is observed on the main thread, and the toast
 * text depends on whether Premium was found.
 */
package app.common;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.BillingFactoryKt;
import com.vanniktech.wizard.R;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.wiring.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The support-me screen's "Restore purchases": asks billing again whether Premium is owned (the
 * answer is also stored, as every purchase check does) and tells the user what was found.
 */
public final class RestorePurchases {
  private RestorePurchases() {
  }

  public static void restore(BaseActivity activity) {
    // The billing connection ends with the activity's disposables.
    final Billing billing = BillingFactoryKt.createPremiumBilling(activity, activity.disposables);
    RxUtils.add(activity.disposables, billing.observeInAppSupported()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(purchased -> ContextExtensionsKt.showToast(activity,
            purchased ? R.string.billing_premium_owned : R.string.support_me_restore_none)));
  }
}
