/*
 * Category header that runs the same ViewBinder binding, with colors from the host activity, on
 * each bind. It extends the platform PreferenceCategory, not VanniktechPreference, so the binding
 * is written out again here.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class VanniktechPreferenceCategory extends PreferenceCategory {
  public VanniktechPreferenceCategory(Context context) {
    this(context, null, 2, null);
  }

  public VanniktechPreferenceCategory(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of mask marks attributeSet as left out and makes it null; the one-argument constructor
    // passes that bit.
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public VanniktechPreferenceCategory(Context context, AttributeSet attributeSet) {
    // Unlike the rows, the category does not call setSingleLineTitle and keeps the base title
    // setting.
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    // The base category binding runs first so ViewBinder works on already filled views.
    super.onBindViewHolder(holder);
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The host activity is looked up on every bind, so the header must be shown inside an
    // activity.
    ViewBinder.bind(WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
