/*
 * A non-persisted settings entry for removing ads, with a fixed key and summary. When attached, it
 * builds remove-ads billing, which falls back to the premium product, and ties it to the
 * preference's subscriptions. It then installs a click listener, passing 1 where the premium entry
 * passes 0.
 */
package com.vanniktech.feature.billing;

import com.vanniktech.wizard.R;
import app.billing.premium.PreferenceClickListener;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

public final class RemoveAdsPreference extends VanniktechPreference {
  public RemoveAdsPreference(Context context) {
    this(context, null);
  }

  public RemoveAdsPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("preferenceRemoveAds");
    setPersistent(false);
    setSummary(context.getString(R.string.preferenceRemoveAds_summary));
  }

  @Override
  public final void onAttached() {
    super.onAttached();

    final BaseActivity activity = ContextExtensionsKt.getHostActivity(getContext());

    final Billing billingFlow = BillingFactoryKt.createRemoveAdsBilling(activity, subscriptions);

    setOnPreferenceClickListener(new PreferenceClickListener(this, billingFlow, activity, 1));
  }
}
