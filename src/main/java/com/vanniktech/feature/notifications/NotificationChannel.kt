/*
 * Serializable description of a channel whose id is derived from all three fields, so changing any
 * one of them yields a different Android channel.
 */
package com.vanniktech.feature.notifications

import audio.SoundChannel
import kotlinx.serialization.Serializable

/**
 * A notification channel with its user visible name, the stream its sound plays on and whether it
 * may break through do-not-disturb. Android keeps a channel's sound and do-not-disturb behaviour once
 * it is created, so each combination is a channel of its own; the one no longer used is deleted.
 */
@Serializable
data class NotificationChannel(
  @JvmField val name: String,
  @JvmField val soundChannel: SoundChannel = SoundChannel.NOTIFICATION,
  @JvmField val bypassDnd: Boolean = false,
) {
  /**
   * For example, name Reminder with NOTIFICATION and false gives Reminder-NOTIFICATION-false.
   */
  val id: String get() = "$name-${soundChannel.name}-$bypassDnd"
}
