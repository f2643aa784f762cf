/*
 * Builds a settings row that saves nothing itself, keyed "preferenceShareTheApp", with a fixed
 * title and a MultiActionHandler created with 5 and the context as its click listener.
 */
package com.vanniktech.feature.preferences;

import app.wiring.MultiActionHandler;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class ShareAppPreference extends VanniktechPreference {
  public ShareAppPreference(Context context) {
    this(context, null, 2, null);
  }

  public ShareAppPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of mask marks attributeSet as left out and turns it into null; the one-argument
    // constructor passes that bit.
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public ShareAppPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceShareTheApp");
    // Not persistent, so clicks never write a value under this key.
    setPersistent(false);
    setTitle(context.getString(R.string.preference_share_title));
    setOnPreferenceClickListener(new MultiActionHandler(5, context));
  }
}
