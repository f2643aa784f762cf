package scheduling

import com.vanniktech.feature.notifications.LocalNotification

/**
 * Everything to schedule: the notifications, and the channels that are no longer used.
 */
data class NotificationSnapshot(
  val notifications: List<LocalNotification>,
  val channelIds: List<String>,
)
