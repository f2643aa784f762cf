/*
 * Function object given to a dialog as its confirm action. With settingsRestored false it does
 * nothing. The night mode is tracked before recreate, so the rebuilt activity starts in that mode.
 */
package wizard.importexport

import app.nightmode.NightModeTracker
import app.ui.BaseActivity
import app.wizard2.WizardUtils

/**
 * Runs when the "import finished" dialog is confirmed. When the import restored the preferences,
 * their night mode is applied and the screen is rebuilt so that colors and sizes take effect.
 */
class ImportResultListener(
  private val settingsRestored: Boolean,
  private val activity: BaseActivity,
) : () -> Unit {
  override fun invoke() {
    if (settingsRestored) {
      NightModeTracker.track(WizardUtils.appComponent(activity).settingsStore.nightMode)
      activity.recreate()
    }
  }
}
