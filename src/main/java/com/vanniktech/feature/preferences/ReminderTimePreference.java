/*
 * Settings row for a daily reminder time, saved as text under "preferenceReminderTime" in the
 * default shared preferences. ReminderTimeStorage.loadReminderTime reads that text back as a
 * TimeOfDay and falls back to DefaultReminderTime.DEFAULT when it is missing or unreadable.
 * showTimePicker opens a TimePickerDialog starting at the stored time, persistTime writes a new
 * value, and updateSummary shows a short localized time, or "/" when ReminderAvailability says
 * reminders are not available.
 */
package com.vanniktech.feature.preferences;

import app.wizard2.WizardUtils;

import app.time.ReminderAvailability;

import app.timepicker.TimeSetListener;

import app.reminder.ReminderTimeClickListener;

import app.time.TimeOfDay;

import app.billing.premium.DispatchLambda;
import app.ui.BaseActivity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.preference.PreferenceManager;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.items.DefaultReminderTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.vanniktech.wizard.R;

public final class ReminderTimePreference extends VanniktechPreference {
  public ReminderTimePreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    
    setKey("preferenceReminderTime");
    // Persistent, so persistString in persistTime writes under this key; loadReminderTime reads
    // the same key from the default shared preferences.
    setPersistent(true);
    setTitle(context.getString(R.string.preference_reminder_time_title));
    // The summary is filled from storage once at construction; later changes need an explicit
    // updateSummary call.
    updateSummary(ReminderTimeStorage.loadReminderTime(context));
    setOnPreferenceClickListener(new ReminderTimeClickListener(context, this));
  }

  /**
   * The string must be something LocalTime.parse accepts, such as "07:30", or the next load logs
   * an error and falls back to the default.
   */
  public final void persistTime(String value) {
    persistString(value);
  }

  public final void showTimePicker(BaseActivity activity) {
    String title = activity.getString(R.string.preference_reminder_time_title);
    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
    // The picker starts at the stored time, or at the default when nothing valid is stored.
    TimeOfDay localTime = ReminderTimeStorage.loadReminderTime(activity);
    DispatchLambda dispatchLambda = new DispatchLambda(2, this);
    Intrinsics.checkNotNullParameter(localTime, "localTime");
    
    // The picker's clock style follows the device's 24-hour setting; a stored "21:15" opens at
    // hour 21, minute 15.
    TimePickerDialog dialog = new TimePickerDialog(activity, R.style.TimePickerDialogTheme, new TimeSetListener(dispatchLambda), localTime.time.getHour(), localTime.time.getMinute(), DateFormat.is24HourFormat(activity));
    dialog.setTitle(title);
    dialog.show();
  }

  public static final class ReminderTimeStorage {
    public static TimeOfDay loadReminderTime(Context context) {
      // The key read here must match setKey above, or stored values would never be found.
      String dateTimeString = PreferenceManager.getDefaultSharedPreferences(context).getString("preferenceReminderTime", null);
      // Null, empty or whitespace-only text all give the default time.
      if (dateTimeString == null || StringsKt.isBlank(dateTimeString)) {
        return DefaultReminderTime.DEFAULT;
      }
      try {
        // LocalTime.parse reads ISO local time text such as "21:15" or "21:15:30".
        LocalTime parsedTime = LocalTime.parse(dateTimeString);
        Intrinsics.checkNotNullExpressionValue(parsedTime, "parse(...)");
        return new TimeOfDay(parsedTime);
      } catch (Throwable e) {
        // Any Throwable from parsing is logged with the key as tag and then the default is
        // returned, so a corrupt value never reaches the caller as an exception.
        WizardUtils.appComponent(context).getLogger().error("preferenceReminderTime", "Failed to parse render time", e);
        return DefaultReminderTime.DEFAULT;
      }
    }
  }

  public final void updateSummary(TimeOfDay localTime) {
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    String formattedTime;
    // Availability is checked on every call, so the summary can switch between a time and "/" as
    // that state changes.
    if (new ReminderAvailability(context).isAvailable()) {
      Intrinsics.checkNotNullParameter(localTime, "localTime");
      
      // FormatStyle.SHORT follows the locale, so 21:15 may show as "21:15" or "9:15 PM".
      DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
      formattedTime = localTime.time.format(formatter);
      Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
    } else {
      formattedTime = "/";
    }
    setSummary(formattedTime);
  }
}
