/*
 * Lists the translated languages with their tags. It can turn a tag back into a constant and can
 * name each language in its own locale.
 */
package app.languages

import java.util.Locale

/**
 * The languages the app is translated into; [tag] is the BCP 47 language tag.
 */
enum class Language(
  @JvmField val tag: String,
) {
  ENGLISH("en"),
  ;

  /**
   * The language's name in that language, e.g. "English".
   */
  fun displayName(): String {
    val locale = Locale.forLanguageTag(tag)
    // Some locales name themselves in lower case, so the first character is title-cased using that
    // same locale.
    return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
  }

  companion object {
    /**
     * The language of [tag] ("en-US" gives ENGLISH), or null when the app has no such translation.
     */
    fun fromTag(tag: String): Language? {
      val language = Locale.forLanguageTag(tag).language
      // An exact tag match counts as well as a match on the language code alone, so a tag that
      // carries a region still finds its constant.
      return entries.firstOrNull { it.tag == tag || it.tag == language }
    }
  }
}
