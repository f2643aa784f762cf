package app.core

/**
 * Facts about the running build, handed to the container by the Application.
 */
class AppConfig(
  @JvmField val applicationId: String,
  @JvmField val versionName: String,
  @JvmField val isDebug: Boolean,
)
