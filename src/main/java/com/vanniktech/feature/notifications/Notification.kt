package com.vanniktech.feature.notifications

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * One notification to be shown at [time] in [channel].
 */
@Serializable
data class Notification(
  @JvmField val channel: NotificationChannel,
  @JvmField val id: Int,
  @JvmField val title: String,
  @JvmField val text: String,
  @JvmField val time: Instant,
)
