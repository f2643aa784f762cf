package app.locales

import app.languages.Language

/**
 * One language in the list of LocalesActivity.
 */
data class LocaleRow(
  @JvmField val language: Language,
)
