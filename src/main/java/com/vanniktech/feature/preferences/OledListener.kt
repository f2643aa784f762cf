/*
 * Writes the new OLED value into the app's preferences before recreating the host activity, so the
 * recreated screen reads the new choice.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import androidx.preference.Preference
import app.ui.ContextExtensionsKt.getHostActivity
import com.vanniktech.feature.PreferencesOled
import app.wizard2.WizardUtils

/**
 * Saves the new OLED choice and redraws the screen with it.
 */
class OledListener(
  private val context: Context,
  private val preference: OledPreference,
) : Preference.OnPreferenceChangeListener {
  /**
   * newValue must be a Boolean and wizardPreferences a PreferencesOled, or the casts throw;
   * returning true lets the preference keep the new value.
   */
  override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
    (WizardUtils.appComponent(context).wizardPreferences as PreferencesOled).isOled = newValue as Boolean
    getHostActivity(context).recreate()
    return true
  }
}
