/*
 * compareValuesBy compares time, then group on a tie, then key; nulls sort first.
 */
package scheduling

import com.vanniktech.feature.notifications.LocalNotification

/**
 * Orders notifications by their time, then by channel and id.
 */
class NotificationComparator : Comparator<LocalNotification> {
  override fun compare(a: LocalNotification, b: LocalNotification) = compareValuesBy(a, b, { it.time }, { it.group }, { it.key })
}
