package com.vanniktech.feature.billing;

import app.billing.ActionHandler;
import app.billing.SupportMeBilling;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.wiring.RxUtils;
import app.wizard.DelayedRunnable;

import shared.BillingClientWrapper;

import components.Logger;

import disposables.ConsumerAdapter;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

public final class SupportMePreference extends VanniktechPreference {
  /**
   * Null until the first onAttached. Every attach replaces it with a new SupportMeBilling.
   */
  public SupportMeBilling supportMeFlow;

  public SupportMePreference(Context context) {
    this(context, null);
  }

  public SupportMePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("preferenceSupportMe");
    setPersistent(false);
    setSummary(context.getString(R.string.preferenceSupportMe_title));
  }

  @Override
  public final void onAttached() {
    super.onAttached();

    final BaseActivity activity = ContextExtensionsKt.getHostActivity(getContext());

    // Each attach builds a new billing client wrapper for the host activity.
    supportMeFlow = new SupportMeBilling(activity, new BillingClientWrapper(Logger.from(activity).client()));

    // The consumer's callback holds this preference. Adding it to subscriptions ties its lifetime
    // to them.
    final ConsumerAdapter supportMeConsumer = new ConsumerAdapter(new DelayedRunnable(2, this));

    RxUtils.addDisposable(subscriptions, supportMeConsumer);

    // Clicks are handled through the host activity, not through supportMeFlow.
    setOnPreferenceClickListener(new ActionHandler(5, activity));
  }
}
