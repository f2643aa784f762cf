/*
 * Hosts the settings preferences in a fragment below a toolbar and routes activity results to the
 * preferences that expect them. The activity adds the fragment only once. On a result it walks the
 * whole preference tree and passes the result to every ActivityResultListener, adding the returned
 * disposables to its own. The fragment loads the XML and attaches the click and change handlers by
 * key.
 */
package com.vanniktech.wizard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import app.text.TextSize
import app.ui.BaseActivity
import app.ui.setUpScreen
import app.wiring.SettingsClickHandler
import app.wizard.PrivacyPolicyOpener
import app.wizard2.WizardUtils
import com.vanniktech.feature.billing.PremiumPreference
import com.vanniktech.ui.Toolbar
import io.reactivex.rxjava3.kotlin.plusAssign
import results.ActivityResultListener

/**
 * The settings screen: a toolbar with up navigation above the preferences of [R.xml.wizard_preferences].
 */
class WizardSettingsActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setUpScreen(R.layout.activity_wizard_settings, R.id.settingsToolbar, getString(R.string.settings_title))

    // After recreation the fragment manager restores the fragment itself; adding it again would
    // stack a second one.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(R.id.settingsContainer, WizardSettingsFragment())
        .commit()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      // The up arrow closes the screen instead of navigating to a parent.
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // If the container holds no settings fragment, for example before the first commit, the result
    // is dropped.
    val fragment = supportFragmentManager.findFragmentById(R.id.settingsContainer) as? WizardSettingsFragment ?: return
    // Every preference that waits for a result (the import) gets it.
    fragment.preferenceScreen.preferences()
      .filterIsInstance<ActivityResultListener>()
      .forEach { disposables += it.onActivityResult(this, requestCode, resultCode, data) }
  }

  /**
   * Flattens depth first: for a screen [A, Category[B, C]] the result is [A, Category, B, C], so
   * nested preferences are reached too.
   */
  private fun PreferenceGroup.preferences(): List<Preference> = (0 until preferenceCount).flatMap {
    val preference = getPreference(it)
    listOf(preference) + ((preference as? PreferenceGroup)?.preferences() ?: emptyList())
  }

  class WizardSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      setPreferencesFromResource(R.xml.wizard_preferences, rootKey)

      // Each lookup uses a safe call, so a key that is missing from the XML is skipped.
      findPreference<PremiumPreference>("preferencePremium")?.premiumFeatures = WizardUtils.allProducts.features

      findPreference<Preference>("preferencePrivacyPolicy")?.onPreferenceClickListener = PrivacyPolicyOpener(requireContext())
      findPreference<Preference>("preferenceTermsAndConditions")?.onPreferenceClickListener = SettingsClickHandler(0, requireContext())
      // The font size picked (in sp) is the text size of the game screens, which the app reads back as its font size.
      findPreference<Preference>("preferenceFontSize")?.setOnPreferenceChangeListener { _, size ->
        WizardUtils.appComponent(requireContext()).settingsStore.setTextSize(TextSize((size as Int).toFloat()))
        // Returning true lets the preference keep the new value.
        true
      }
    }
  }
}
