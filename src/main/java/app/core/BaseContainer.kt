/*
 * Declares the shared dependencies each app's container must supply. Subclasses decide how each
 * one is built, and callers reach them only through these abstract members.
 */
package app.core

import app.logging.Logger
import app.nightmode.NightModeProvider
import app.session.SessionCache
import app.theme.CustomTabColors
import app.wizard2.WizardPreferences
import kotlinx.datetime.Clock

/**
 * What every app's container offers: build facts, logging, the clock, preferences and colors.
 */
abstract class BaseContainer {
  abstract val config: AppConfig
  abstract val logger: Logger
  /**
   * The clock that serves as the container's time source.
   */
  abstract val triggerProvider: Clock
  abstract val sessionCache: SessionCache
  abstract val wizardPreferences: WizardPreferences

  /** The day or night colors for a screen, from the stored theme color and toolbar color. */
  abstract fun themedTabColors(nightModeProvider: NightModeProvider): CustomTabColors
}
