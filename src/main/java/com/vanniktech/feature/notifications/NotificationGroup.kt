package com.vanniktech.feature.notifications

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Notifications that are due together at [time].
 */
@Serializable
data class NotificationGroup(
  @JvmField val notifications: List<Notification>,
  @JvmField val time: Instant,
)
