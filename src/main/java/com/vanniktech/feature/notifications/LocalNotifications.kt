/*
 * Turns a NotifyEvent into the flat list of LocalNotification values that the worker posts,
 * registering their channels first. It also collects the ids of the app's channels that none of
 * them use. A snapshot of both lists goes to LocalNotificationScheduler on the io scheduler, and
 * the returned Disposable lets the caller cancel that task.
 */
package com.vanniktech.feature.notifications

import android.content.Context
import android.content.ContextWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import app.connectivity.LocalNotificationScheduler
import events.NotifyEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import scheduling.NotificationSnapshot

object LocalNotifications {
  /**
   * Used for the worker's decoding; unknown keys in the JSON are skipped instead of failing the
   * decode.
   */
  val json = Json {
    ignoreUnknownKeys = true
  }

  /**
   * Makes sure WorkManager can be used; the app ships without its start-up provider.
   */
  fun initialize(context: Context) {
    if (!WorkManager.isInitialized()) {
      WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
    }
  }

  /**
   * Replaces every scheduled notification with those of [event], on a background thread, and creates
   * their channels. Channels that none of them use any more are deleted.
   */
  fun schedule(context: ContextWrapper, event: NotifyEvent): Disposable {
    // Each notification keeps its own time; the group's time is not copied.
    val notifications = event.groups.flatMap { group ->
      group.notifications.map { LocalNotification(group = it.channel.id, key = it.id, title = it.title, text = it.text, time = it.time) }
    }
    // The channels must exist by the time the notifications post, even if the app isn't opened again.
    NotificationChannels.register(context, event)
    // For an event without notifications this set is empty, so every existing channel of the app
    // is listed as unused.
    val usedChannelIds = notifications.map { it.group }.toSet()
    val unusedChannelIds = NotificationManagerCompat.from(context).notificationChannels.map { it.id }.filterNot { it in usedChannelIds }
    return Schedulers.io().scheduleDirect(LocalNotificationScheduler(context, 1, NotificationSnapshot(notifications, unusedChannelIds)))
  }
}
