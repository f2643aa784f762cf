/*
 * Builds a settings row that is disabled and saves nothing, keyed "preferenceVersion", whose title
 * is a fixed version string.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionPreference extends VanniktechPreference {
  public VersionPreference(Context context) {
    this(context, null, 2, null);
  }

  public VersionPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public VersionPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceVersion");
    setPersistent(false);
    // Disabled, so it ignores clicks; with no click listener set, it only displays text.
    setEnabled(false);
    WizardUtils.appComponent(context).getConfig().getClass();
    // The title is a literal string and is not taken from the config fetched on the line above.
    setTitle("Version 1.13.0");
  }
}
