package com.vanniktech.feature.preferences;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;
import app.disposables.WizardDisposables;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import o0.h_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base preference. It applies the host activity's view binding on bind and disposes its
 * subscriptions in x.
 */
public class VanniktechPreference extends Preference {
  /**
   * Subscriptions added here stay alive until x runs.
   */
  public final WizardDisposables subscriptions = new WizardDisposables();

  public VanniktechPreference(Context context) {
    this(context, null, 2, null);
  }

  public VanniktechPreference(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (i & 2) != 0 ? null : attributeSet);
  }

  public VanniktechPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    
    Intrinsics.checkNotNullParameter(context, "context");
    Y = true;
    Z = false;
  }

  @Override
  public void v(h_2 holder) {
    super.v(holder);
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    ViewBinder.bind(app.core.Logger.getComponent(context).getViewBinding(ContextExtensionsKt.getHostActivity(context)), holder);
  }

  @Override
  public final void x() {
    // Final, so no subclass can drop the dispose call. Everything added to subscriptions is
    // released here.
    super.x();
    subscriptions.dispose();
  }
}
