package com.vanniktech.feature.preferences

/**
 * Whether the app turns on do-not-disturb while it is used. [value] is what gets stored.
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
