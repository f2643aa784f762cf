package formatting

import java.util.Locale
import kotlin.math.roundToInt

/**
 * Small text helpers for shown and imported values.
 */
object DisplayDefaults {
  /** A number for display, rounded to a whole number: 66.67 gives "67". */
  @JvmStatic
  fun format(value: Double): String = String.format(Locale.getDefault(), "%d", value.roundToInt())

  /** Null for null or blank text, else the text. */
  @JvmStatic
  fun normalize(value: String?): String? = value?.takeUnless { it.isBlank() }
}
