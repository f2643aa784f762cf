/*
 * Plain types for durations plus DurationTexts, which picks a unit's labels and joins the amount
 * with the singular or plural word; format reads neither fallback, the short labels nor formatter.
 */
package timeformat

import app.core.TextFormatter

/** Units of a duration, from the largest down. */
enum class TimeUnitType {
  YEARS,
  DAYS,
  HOURS,
  MINUTES,
  SECONDS,
}

/** How long a formatted date or time is. */
enum class TextLength {
  SHORT,
  LONG,
}

/** A whole number of one unit. */
data class TimeAmount(
  val amount: Long,
  val unit: TimeUnitType,
)

/** The labels of one unit: a short one ("h") and the singular and plural words. */
data class UnitLabels(
  val short: String,
  val one: String,
  val other: String,
)

/**
 * Texts of a duration: format(TimeAmount(2, HOURS)) is "2 hours". fallback is the text for a
 * duration that can't be shown.
 */
class DurationTexts(
  val fallback: String,
  val seconds: UnitLabels,
  val minutes: UnitLabels,
  val hours: UnitLabels,
  val days: UnitLabels,
  val years: UnitLabels,
  val formatter: TextFormatter,
) {
  /**
   * Exhaustive when: adding a unit won't compile until it has labels.
   */
  fun labels(unit: TimeUnitType): UnitLabels =
    when (unit) {
      TimeUnitType.YEARS -> years
      TimeUnitType.DAYS -> days
      TimeUnitType.HOURS -> hours
      TimeUnitType.MINUTES -> minutes
      TimeUnitType.SECONDS -> seconds
    }

  fun format(amount: TimeAmount): String {
    val labels = labels(amount.unit)
    // Only exactly 1 takes the singular: 1 gives "1 hour", 0 gives "0 hours".
    return "${amount.amount} ${if (amount.amount == 1L) labels.one else labels.other}"
  }
}
