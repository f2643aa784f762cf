package ui

import android.location.Location
import android.net.Uri

/**
 * What another app shared with the main screen: media, text, a backup ZIP, the raw stream and a
 * location. Only [zipUri] starts anything (an import).
 */
data class SharedContent(
  val media: List<Uri> = emptyList(),
  val text: String? = null,
  val zipUri: Uri? = null,
  val stream: Uri? = null,
  val location: Location? = null,
)
