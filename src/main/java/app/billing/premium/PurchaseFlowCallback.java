/*
 * Gates a premium feature on its purchase state. Owned features run the unlock callback directly.
 * Otherwise the price is loaded on the io scheduler and, back on the main thread, a dialog shows
 * the Premium title and feature list with that price. Confirming starts a billing status check
 * whose result and error go to separate callbacks. All subscriptions go into the shared
 * disposables, so clearing them cancels both the price load and the check.
 */
package app.billing.premium;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Takes whether the feature is purchased. When it is, runs onUnlocked at once. When it isn't,
 * offers Premium with its price; buying it runs onUnlocked, while a cancelled or failed purchase
 * runs onDone.
 */
public final class PurchaseFlowCallback implements Function1 {
  public final Function0 onUnlocked;
  public final Function0 onDone;
  public final BaseActivity activity;
  public final CompositeDisposable disposables;
  public final Billing billing;
  public final Premium premium;
  public final PremiumFeature feature;

  public PurchaseFlowCallback(Function0 onUnlocked, Function0 onDone, BaseActivity activity, CompositeDisposable disposables, Billing billing, Premium premium, PremiumFeature feature) {
    this.onUnlocked = onUnlocked;
    this.onDone = onDone;
    this.activity = activity;
    this.disposables = disposables;
    this.billing = billing;
    this.premium = premium;
    this.feature = feature;
  }

  @Override
  public final Object invoke(Object value) {
    // Unboxing means a null value throws NullPointerException.
    final boolean purchased = (Boolean) value;
    if (purchased) {
      this.onUnlocked.invoke();
      return Unit.INSTANCE;
    }
    final BaseActivity activity = this.activity;
    RxUtils.add(this.disposables, RxUtils.subscribe(this.billing.observePrice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), price -> {
      final String message = PremiumFeatureTextKt.formatPremiumFeatures(this.premium.features, activity, (Billing.PurchasePrice) price);
      // The confirm action is the lambda below; the other button runs UnitProvider.
      ActivityTransitions.showDialog(activity, activity.getString(this.premium.title), message, activity.getString(2131821078), activity.getString(2131820878), () -> {
        // This is subscribed only after the user confirms, so dismissing the dialog starts no
        // billing work.
        RxUtils.add(this.disposables, this.billing.observeBillingStatus(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PurchaseResultCallback(activity, this.onDone, this.onUnlocked)::invoke, new PurchaseFailureCallback(activity, this.feature, this.onDone)::invoke));
        return Unit.INSTANCE;
      }, new UnitProvider());
      return Unit.INSTANCE;
    }));
    return Unit.INSTANCE;
  }
}
