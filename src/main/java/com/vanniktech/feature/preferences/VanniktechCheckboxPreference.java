/*
 * Checkbox settings row that lets titles wrap and runs the same ViewBinder binding as
 * VanniktechPreference on each bind. It extends the platform CheckBoxPreference rather than
 * VanniktechPreference, which is why that binding is repeated here and why it has no subscriptions
 * field.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.internal.Intrinsics;

public class VanniktechCheckboxPreference extends CheckBoxPreference {
  public VanniktechCheckboxPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    Intrinsics.checkNotNullParameter(context, "context");
    // Titles may wrap over several lines instead of being cut to one.
    setSingleLineTitle(false);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    // The base checkbox binding runs first, so the ViewBinder call works on a holder whose views
    // have already been filled.
    super.onBindViewHolder(holder);
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // Colors come from the host activity found through the context, so the row must sit inside an
    // activity for getHostActivity to find one.
    ViewBinder.bind(WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
