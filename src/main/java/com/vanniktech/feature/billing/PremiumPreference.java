/*
 * A settings entry for buying premium that stores no value of its own. When attached, it creates
 * premium billing tied to the preference's subscriptions and installs a click listener that uses
 * that billing.
 */
package com.vanniktech.feature.billing;

import app.billing.premium.PreferenceClickListener;
import app.billing.premium.PremiumFeature;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PremiumPreference extends VanniktechPreference {
  /**
   * Holds no features until a caller assigns the list.
   */
  public List<PremiumFeature> premiumFeatures = CollectionsKt.emptyList();

  public PremiumPreference(Context context) {
    this(context, null);
  }

  public PremiumPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("preferencePremium");
    setPersistent(false);
    setSummary("");
  }

  @Override
  public final void onAttached() {
    super.onAttached();

    BaseActivity activity = ContextExtensionsKt.getHostActivity(getContext());

    // Billing is rebuilt on every attach. Its connection end joins subscriptions, so it ends when
    // those are disposed.
    final Billing billingFlow = BillingFactoryKt.createPremiumBilling(activity, subscriptions);

    setOnPreferenceClickListener(new PreferenceClickListener(this, billingFlow, activity, 0));
  }
}
