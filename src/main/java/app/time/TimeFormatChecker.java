package app.time;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * A reminder time only means something while the app may post notifications.
 */
public final class TimeFormatChecker {
  public final Context context;

  public TimeFormatChecker(Context context) {
    this.context = context;
  }

  public boolean isAvailable() {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }
}
