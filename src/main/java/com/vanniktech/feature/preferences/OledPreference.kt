/*
 * A checkbox preference whose checked state comes from PreferencesOled.isOled when it is built,
 * with nothing persisted by the preference itself; OledListener, given this preference, handles
 * changes.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import com.vanniktech.wizard.R
import com.vanniktech.feature.PreferencesOled
import app.wizard2.WizardUtils

class OledPreference(context: Context, attrs: AttributeSet?) : VanniktechCheckboxPreference(context, attrs) {
  init {
    key = "preferenceIsOled"
    isPersistent = false

    setTitle(context.getString(R.string.OledPreference_title))
    isChecked = (WizardUtils.appComponent(context).wizardPreferences as PreferencesOled).isOled
    onPreferenceChangeListener = OledListener(context, this)
  }
}
