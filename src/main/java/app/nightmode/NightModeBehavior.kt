/*
 * Each constant carries its AppCompatDelegate night mode value, which NightModeTracker hands to
 * setDefaultNightMode.
 */
package app.nightmode

import androidx.appcompat.app.AppCompatDelegate

/**
 * How the app picks between its day and night colors.
 */
enum class NightModeBehavior(
  @JvmField val appCompatMode: Int,
) {
  FOLLOW_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
  LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
  DARK(AppCompatDelegate.MODE_NIGHT_YES),
}
