package com.vanniktech.feature

import com.vanniktech.feature.preferences.DoNotDisturbState

interface PreferencesDoNotDisturb {
  val doNotDisturbState: DoNotDisturbState

  fun toggle()
}
