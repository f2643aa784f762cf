package app.review

import app.wizard2.SettingsWizardPreferences
import kotlinx.datetime.Clock

/**
 * Holds what an in-app review request needs: the clock and the preferences. The Play review
 * service is not part of this build, so nothing is asked.
 */
class ReviewPrompt(
  val clock: Clock,
  val preferences: SettingsWizardPreferences,
)
