/*
 * A non-persisted settings entry that opens the support-me screen. On each attach it creates a
 * SupportMeBilling client, stores it in supportMeFlow, and adds a disposable to the preference's
 * subscriptions that runs a DelayedRunnable on this preference. A click starts SupportMeActivity,
 * passing the normal transition type as an extra by its ordinal, and applies the same transition.
 */
package com.vanniktech.feature.billing;

import com.vanniktech.wizard.R;
import app.billing.SupportMeBilling;
import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.TransitionType;
import app.ui.ContextExtensionsKt;
import app.wiring.RxUtils;
import app.wizard.DelayedRunnable;
import app.wizard2.WizardUtils;

import shared.BillingLogger;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

public final class SupportMePreference extends VanniktechPreference {
  /**
   * Null until the first attach, and replaced on every attach.
   */
  public SupportMeBilling supportMeFlow;

  public SupportMePreference(Context context) {
    this(context, null);
  }

  public SupportMePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("preferenceSupportMe");
    setPersistent(false);
    // The summary reuses the support-me title string.
    setSummary(context.getString(R.string.preferenceSupportMe_title));
  }

  @Override
  public final void onAttached() {
    super.onAttached();

    final BaseActivity activity = ContextExtensionsKt.getHostActivity(getContext());

    // The client logs through the app component's logger for the host activity.
    supportMeFlow = new SupportMeBilling(activity, new BillingLogger(WizardUtils.appComponent(activity).getLogger()));

    // Ending the connection is tied to subscriptions, which are disposed on detach.
    final Disposable connectionEnd = Disposable.fromRunnable(new DelayedRunnable(2, this));

    RxUtils.add(subscriptions, connectionEnd);

    // A click opens the support-me screen.
    setOnPreferenceClickListener(preference -> {
      // The transition type is sent as its ordinal, so the receiver has to map it back by that
      // ordinal.
      activity.startActivity(new Intent(activity, SupportMeActivity.class).putExtra(ActivityTransitions.EXTRA, TransitionType.NORMALLY.ordinal()));
      ActivityTransitions.applyTransition(activity, TransitionType.NORMALLY);
      // Returning true marks the click as handled.
      return true;
    });
  }
}
