/*
 * Builds a settings row that saves nothing itself, with a fixed title and a fixed summary text.
 * Its click listener is a ListenerAdapter built from the host activity found through the context,
 * so that context must belong to an activity for getHostActivity to find one.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

import app.wizard.ListenerAdapter;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class ContactPreference extends VanniktechPreference {
  public ContactPreference(Context context) {
    this(context, null, 2, null);
  }

  /**
   * Bit 2 of mask stands for an attribute set left out; the one-argument constructor sets it, so
   * attributeSet becomes null.
   */
  public ContactPreference(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet);
  }

  public ContactPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceContact");
    setPersistent(false);
    setTitle(context.getString(R.string.preference_contact_title));
    // The host activity is looked up once here and captured by the click listener, so the row is
    // tied to that activity instance.
    BaseActivity activity = ContextExtensionsKt.getHostActivity(context);
    WizardUtils.appComponent(activity).getConfig().getClass();
    // The summary is a literal string here and is not read from the config fetched on the line
    // above.
    setSummary("contact@developer.example");
    setOnPreferenceClickListener(new ListenerAdapter(activity));
  }
}
