/*
 * Finds the activity hosting the stored context and starts LocalesActivity from it, with the
 * animation-type extra set to 0. The normal transition is applied right after startActivity, on
 * the same activity.
 */
package com.vanniktech.feature.languages;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TransitionType;

/**
 * Opens the list of languages.
 */
public final class LanguagesClickListener implements Preference.OnPreferenceClickListener {
  public final Context context;

  public LanguagesClickListener(Context context) {
    this.context = context;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    BaseActivity activity = ContextExtensionsKt.getHostActivity(context);
    activity.startActivity(new Intent(activity, LocalesActivity.class).putExtra("arg-ui-animation-type", 0));
    ActivityTransitions.applyTransition(activity, TransitionType.NORMALLY);
    // Returning true tells the preference framework the click was handled.
    return true;
  }
}
