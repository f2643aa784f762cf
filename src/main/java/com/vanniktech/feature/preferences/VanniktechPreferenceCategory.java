package com.vanniktech.feature.preferences;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import o0.h_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Category header styled with the same view binding as VanniktechPreference.
 */
public class VanniktechPreferenceCategory extends PreferenceCategory {
  public VanniktechPreferenceCategory(Context context) {
    this(context, null, 2, null);
  }

  public VanniktechPreferenceCategory(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (i & 2) != 0 ? null : attributeSet);
  }

  public VanniktechPreferenceCategory(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public final void v(h_2 holder) {
    // Final override. The default bind runs first, then the host activity's view binding is
    // applied to the holder.
    super.v(holder);
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    ViewBinder.bind(app.core.Logger.getComponent(context).getViewBinding(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
