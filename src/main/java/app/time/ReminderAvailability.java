/*
 * Ties whether a reminder time is usable to whether the app may post notifications.
 */
package app.time;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * A reminder time only means something while the app may post notifications.
 */
public final class ReminderAvailability {
  public final Context context;

  public ReminderAvailability(Context context) {
    this.context = context;
  }

  public boolean isAvailable() {
    // Checked on every call, so the answer follows the notification setting as it changes.
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
