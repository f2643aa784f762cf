package app.locales

/**
 * The first row of LocalesActivity: the report button and the way back to the system language.
 */
object LocaleHeader
