/*
 * A settings entry with a fixed key and a localized title that saves no value of its own; a click
 * is passed to a SystemBarsPaddingListener built from the same context.
 */
package com.vanniktech.feature.rating;

import app.ui.SystemBarsPaddingListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vanniktech.feature.preferences.VanniktechPreference;
import com.vanniktech.wizard.R;

public final class RateAppPreference extends VanniktechPreference {

  public RateAppPreference(@NonNull final Context context) {
    // Passes null attributes so that both constructors share one setup path.
    this(context, null);
  }

  public RateAppPreference(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);

    setKey("preferenceRateApp");
    // Non-persistent means a click writes nothing to stored preferences, and the key only
    // identifies this entry.
    setPersistent(false);
    setTitle(context.getString(R.string.preference_rate_app));

    setOnPreferenceClickListener(new SystemBarsPaddingListener(context));
  }
}
