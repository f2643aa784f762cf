/*
 * Adapts one stored handler to RxJava's Consumer and Function and to a preference click listener.
 * Consuming and mapping both pass the value on to a ResponseHandler, while a preference click
 * opens the privacy policy screen from the host activity.
 */
package app.wizard;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TransitionType;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.legal.privacypolicy.PrivacyPolicyActivity;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * The single handler is cast per entry point: accept and apply expect a ResponseHandler, and
 * onPreferenceClick expects a Context.
 */
public final class PrivacyPolicyOpener implements Consumer, Function, Preference.OnPreferenceClickListener {
  public final Object handler;

  public PrivacyPolicyOpener(Object handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object p0) {
    ((ResponseHandler) this.handler).invoke(p0);
  }

  @Override
  public Object apply(Object obj) {
    Intrinsics.checkNotNullParameter(obj, "p0");
    ((ResponseHandler) this.handler).invoke(obj);
    // The handler's own return value is dropped, and every mapped value yields PURCHASED.
    return Billing.BillingStatus.PURCHASED;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    BaseActivity baseActivity = ContextExtensionsKt.getHostActivity((Context) this.handler);
    TransitionType type = TransitionType.NORMALLY;
    // The intent's animation extra is set to 0, and the NORMALLY transition is applied separately
    // after the start.
    Intent intent = new Intent(baseActivity, PrivacyPolicyActivity.class).putExtra("arg-ui-animation-type", 0);
    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
    baseActivity.startActivity(intent);
    ActivityTransitions.applyTransition(baseActivity, type);
    // Returning true tells the preference framework that the click was handled.
    return true;
  }
}
