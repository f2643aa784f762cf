package com.vanniktech.feature.notifications

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A notification handed to [LocalNotificationsWorker]: posted in the channel [group] with the id
 * [key] once [time] has come.
 */
@Serializable
data class LocalNotification(
  val group: String,
  val key: Int,
  val title: String,
  val text: String,
  val time: Instant,
)
