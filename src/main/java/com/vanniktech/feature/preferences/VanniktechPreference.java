/*
 * Base settings row shared by most rows in this package: titles may wrap, each bind runs
 * ViewBinder with colors from the host activity, and the subscriptions container is disposed when
 * the row is detached. Subclasses add their own setup in constructors and add Rx subscriptions to
 * subscriptions so they end with the row.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.binding.ViewBinder;

import app.ui.ContextExtensionsKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base preference. It applies the host activity's view binding on bind and disposes its
 * subscriptions in onDetached.
 */
public class VanniktechPreference extends Preference {
  /**
   * Subscriptions added here stay alive until onDetached runs.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  public VanniktechPreference(Context context) {
    this(context, null, 2, null);
  }

  /**
   * Bit 2 of mask marks attributeSet as left out, so null is passed on; the one-argument
   * constructor always sets that bit.
   */
  public VanniktechPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public VanniktechPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    
    Intrinsics.checkNotNullParameter(context, "context");
    // Titles may wrap rather than being cut to a single line.
    setSingleLineTitle(false);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    // The base binding runs first, so ViewBinder works on views that already hold the title and
    // summary.
    super.onBindViewHolder(holder);
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The host activity is looked up on every bind, so the row must be shown inside an activity.
    ViewBinder.bind(WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(context)), holder);
  }

  @Override
  public final void onDetached() {
    super.onDetached();
    // Once disposed, a CompositeDisposable disposes anything added to it later straight away, so
    // subscriptions added after detach end at once; onDetached is final so subclasses cannot skip
    // this step.
    subscriptions.dispose();
  }
}
