/*
 * Builds a settings row that saves nothing itself, keyed "preferenceMoreAppsByVanniktech", with a
 * fixed title and an ImePaddingInsetsListener built from the context as its click listener.
 */
package com.vanniktech.feature.preferences;

import app.ui.ImePaddingInsetsListener;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class MoreAppsByVanniktechPreference extends VanniktechPreference {
  public MoreAppsByVanniktechPreference(Context context) {
    this(context, null, 2, null);
  }

  /**
   * Bit 2 of mask marks attributeSet as left out, in which case null is used; the one-argument
   * constructor always sets that bit.
   */
  public MoreAppsByVanniktechPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public MoreAppsByVanniktechPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceMoreAppsByVanniktech");
    setPersistent(false);
    setTitle(context.getString(R.string.preference_more_apps_title));
    // The listener gets only the context, not this row, so nothing in it can update this row's
    // state.
    setOnPreferenceClickListener(new ImePaddingInsetsListener(context));
  }
}
