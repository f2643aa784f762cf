/*
 * Handles a click on the reminder time preference by asking the preference to show its time picker
 * on the hosting activity.
 */
package app.reminder;

import android.content.Context;

import androidx.preference.Preference;

import app.ui.ContextExtensionsKt;

import com.vanniktech.feature.preferences.ReminderTimePreference;

/**
 * Opens the time picker of the reminder time preference.
 */
public final class ReminderTimeClickListener implements Preference.OnPreferenceClickListener {
  public final Context context;
  public final ReminderTimePreference preference;

  public ReminderTimeClickListener(Context context, ReminderTimePreference preference) {
    this.context = context;
    this.preference = preference;
  }

  @Override
  public boolean onPreferenceClick(Preference it) {
    // The picker needs the hosting activity, found from the context the listener was given.
    preference.showTimePicker(ContextExtensionsKt.getHostActivity(context));
    // Returning true marks the click as handled.
    return true;
  }
}
