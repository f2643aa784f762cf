/*
 * Each constant pairs a subtype with its aliases and file extension; MEDIA holds every constant
 * except ZIP.
 */
package mime

/**
 * The MIME types the main screen recognises in shared content: the [subtype] after the slash,
 * other spellings of it in [aliases], and the file [extension]. IMAGE_ and AUDIO_ stand for any
 * other image or audio type.
 */
enum class MimeType(
  val subtype: String,
  val aliases: List<String>,
  val extension: String,
) {
  ZIP("zip", listOf("x-zip-compressed", "x-zip"), "zip"),
  /**
   * JPEG files get the short jpg extension, and jpg and pjpeg count as the same type.
   */
  JPEG("jpeg", listOf("jpg", "pjpeg"), "jpg"),
  PNG("png", emptyList(), "png"),
  GIF("gif", emptyList(), "gif"),
  WEBP("webp", emptyList(), "webp"),
  /**
   * MP3 audio has the subtype mpeg, so mp3 is only an alias.
   */
  MP3("mpeg", listOf("mp3"), "mp3"),
  OGG("ogg", emptyList(), "ogg"),
  IMAGE_("", emptyList(), ""),
  AUDIO_("", emptyList(), ""),
  ;

  companion object {
    /** The image and audio types, which are shared as media. */
    val MEDIA: Set<MimeType> = setOf(JPEG, PNG, GIF, WEBP, MP3, OGG, IMAGE_, AUDIO_)
  }
}
