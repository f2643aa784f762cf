/*
 * Settings entry that shows a localized languages title and hands taps to a languages click
 * listener, storing no value of its own.
 */
package com.vanniktech.feature.languages;

import android.content.Context;
import android.util.AttributeSet;

import com.vanniktech.feature.preferences.VanniktechPreference;

import com.vanniktech.wizard.R;

public final class LanguagesPreference extends VanniktechPreference {
  public String languageCode;

  public LanguagesPreference( Context context ) {
    // Passes null attributes so both constructors share one setup.
    this(context, null);
  }

  public LanguagesPreference( Context context, AttributeSet attrs ) {
    super(context, attrs);

    setKey("preferenceLanguages");
    // Not persisted, so the fixed key only identifies the entry.
    setPersistent(false);

    setTitle(context.getString(R.string.feature_settings_languages));
    setOnPreferenceClickListener(new LanguagesClickListener(context));
  }
}
