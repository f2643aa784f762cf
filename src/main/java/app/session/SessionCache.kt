package app.session

import com.russhwolf.settings.Settings
import kotlinx.datetime.Clock

/**
 * Per-install values kept next to the preferences (the same settings file).
 */
class SessionCache(
  val settings: Settings,
  val clock: Clock,
)
