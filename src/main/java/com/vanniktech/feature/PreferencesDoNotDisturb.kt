/*
 * Exposes one read-write setting. Implementations decide where the value is stored and read.
 */
package com.vanniktech.feature

import com.vanniktech.feature.preferences.DoNotDisturbState

interface PreferencesDoNotDisturb {
  /** Whether play-again reminders keep to the device's do-not-disturb mode (ENABLED) or may break through it (DISABLED). */
  var doNotDisturbState: DoNotDisturbState
}
