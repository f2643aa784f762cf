/*
 * Forwards a chosen behavior to AppCompat's default night mode for the whole process; nothing is
 * stored here.
 */
package app.nightmode

import androidx.appcompat.app.AppCompatDelegate

object NightModeTracker {
  /**
   * Applies [behavior] to every activity of the app.
   */
  fun track(behavior: NightModeBehavior) {
    AppCompatDelegate.setDefaultNightMode(behavior.appCompatMode)
  }
}
