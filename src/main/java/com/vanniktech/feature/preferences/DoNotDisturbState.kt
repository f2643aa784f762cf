/*
 * Stored values are -1, 0 and 1. The empty companion lets extension functions be declared on the
 * DoNotDisturbState type itself.
 */
package com.vanniktech.feature.preferences

/**
 * Whether the play-again reminders keep to the device's do-not-disturb mode (ENABLED) or may break
 * through it (DISABLED, which needs do-not-disturb access). [value] is what gets stored.
 */
enum class DoNotDisturbState(
  @JvmField val value: Int,
) {
  UNKNOWN(-1),
  DISABLED(0),
  ENABLED(1),
  ;

  companion object
}
