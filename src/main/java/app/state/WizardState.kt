package app.state

import app.wizard2.WizardDatabase
import app.wizard2.SettingsWizardPreferences
import kotlinx.datetime.Clock

/**
 * What an import writes to: the database, the preferences and the clock.
 */
class WizardState(
  val database: WizardDatabase,
  val settings: SettingsWizardPreferences,
  val clock: Clock,
)
