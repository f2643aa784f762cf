/*
 * Creates Android notification channels from the channels named in a NotifyEvent, collapsing
 * duplicates so each distinct combination is created once per call. LocalNotifications.schedule
 * calls it before any work is queued. Below Android O it creates nothing.
 */
package com.vanniktech.feature.notifications

import android.content.Context
import android.media.AudioAttributes
import android.provider.Settings
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import events.NotifyEvent

object NotificationChannels {
  /**
   * Creates the channel of every notification in [event], with its sound and do-not-disturb
   * behaviour, so that they can be posted later.
   */
  @JvmStatic fun register(context: Context, event: NotifyEvent) {
    val notificationManager = NotificationManagerCompat.from(context)

    // distinct relies on data class equality, so two notifications sharing name, stream and
    // bypassDnd create one channel.
    event.groups
      .flatMap { it.notifications }
      .map { it.channel }
      .distinct()
      .forEach { channel ->
        // Channels exist from Android O; the compat builder has no do-not-disturb setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // IMPORTANCE_DEFAULT lets the notification play its sound without popping up as a
          // heads-up notification.
          notificationManager.createNotificationChannel(
            android.app.NotificationChannel(channel.id, channel.name, NotificationManager.IMPORTANCE_DEFAULT).apply {
              // The default notification sound, played on the chosen stream.
              setSound(Settings.System.DEFAULT_NOTIFICATION_URI, AudioAttributes.Builder().setLegacyStreamType(channel.soundChannel.streamType).build())
              // Honoured by Android only while the app has do-not-disturb access.
              setBypassDnd(channel.bypassDnd)
            },
          )
        }
      }
  }
}
