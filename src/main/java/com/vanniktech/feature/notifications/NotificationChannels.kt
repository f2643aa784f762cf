package com.vanniktech.feature.notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import events.NotifyEvent

object NotificationChannels {
  /**
   * Creates the channel of every notification in [event], so that they can be posted later.
   */
  @JvmStatic fun register(context: Context, event: NotifyEvent) {
    val notificationManager = NotificationManagerCompat.from(context)

    event.groups
      .flatMap { it.notifications }
      .map { it.channel }
      .distinct()
      .forEach { channel ->
        notificationManager.createNotificationChannel(
          NotificationChannelCompat.Builder(channel.id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(channel.name)
            .build(),
        )
      }
  }
}
