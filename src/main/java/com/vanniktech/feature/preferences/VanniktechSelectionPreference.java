package com.vanniktech.feature.preferences;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;
import app.wizard.SelectionListener;

import android.content.Context;
import android.util.AttributeSet;

import o0.h_2;

import app.billing.premium.ConsumeErrorHandler;

import r5.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for preferences whose results arrive through SelectionListener, which subclasses implement.
 */
public abstract class VanniktechSelectionPreference extends VanniktechPreference implements SelectionListener {
  public final q_2 selectionMode;

  public VanniktechSelectionPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    selectionMode = q_2.y;
    Y = true;
    Z = false;
    // The handler gets this preference as its SelectionListener, tied to the context it was built
    // with.
    D = new ConsumeErrorHandler(context, this);
  }

  @Override
  public final void v(h_2 holder) {
    super.v(holder);
    Context context = this.y;
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    ViewBinder.bind(app.core.Logger.getComponent(context).getViewBinding(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
