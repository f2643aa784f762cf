package com.vanniktech.feature.notifications

import kotlinx.serialization.Serializable

/**
 * A notification channel, identified by its user visible name.
 */
@Serializable
data class NotificationChannel(
  @JvmField val name: String,
) {
  val id: String get() = name
}
