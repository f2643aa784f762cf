package events

import com.vanniktech.feature.notifications.NotificationGroup

/**
 * The notifications a feature wants to publish.
 */
data class NotifyEvent(
  @JvmField val groups: List<NotificationGroup>,
)
