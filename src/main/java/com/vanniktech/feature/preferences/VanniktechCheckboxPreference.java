package com.vanniktech.feature.preferences;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import o0.h_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checkbox preference given the same app-wide view binding as VanniktechPreference.
 */
public class VanniktechCheckboxPreference extends CheckBoxPreference {
  public VanniktechCheckboxPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    Intrinsics.checkNotNullParameter(context, "context");
    Y = true;
    Z = false;
  }

  @Override
  public final void v(h_2 holder) {
    // The superclass bind runs first, so the binding applied next is not overwritten by it.
    super.v(holder);
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    ViewBinder.bind(app.core.Logger.getComponent(context).getViewBinding(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
