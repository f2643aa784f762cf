/*
 * Abstract base for rows whose clicks go to a ConsumeErrorHandler built from the context and this
 * row, with the result coming back through SelectionDialogListener methods that subclasses
 * implement. It builds on VanniktechPreference, so it shares its subscriptions and detach
 * handling.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;
import app.wizard.SelectionDialogListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;

import app.billing.premium.ConsumeErrorHandler;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for preferences whose results arrive through SelectionDialogListener, which subclasses implement.
 */
public abstract class VanniktechSelectionPreference extends VanniktechPreference implements SelectionDialogListener {
  public final List items;

  public VanniktechSelectionPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    // items is the empty Kotlin list and, being final, cannot be replaced after construction.
    items = EmptyList.INSTANCE;
    setSingleLineTitle(false);
    // The handler gets this preference as its SelectionDialogListener, tied to the context it was built
    // with.
    setOnPreferenceClickListener(new ConsumeErrorHandler(context, this));
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    // super is VanniktechPreference.onBindViewHolder, which runs the base platform binding before
    // the lines below.
    super.onBindViewHolder(holder);
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // Colors come from the host activity found through the row's context, as in the other rows.
    ViewBinder.bind(WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(context)), holder);
  }
}
