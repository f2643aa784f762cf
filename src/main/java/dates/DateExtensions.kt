/*
 * Turns a calendar date into text in the device's locale and default time zone, using the
 * platform's date format.
 */
@file:JvmName("DateExtensions")

package dates

import java.text.DateFormat
import java.util.Calendar
import kotlinx.datetime.LocalDate
import timeformat.TextLength

/** The date in the device's locale, e.g. "3/14/25" (SHORT) or "March 14, 2025" (LONG). */
fun formatDateTime(
  date: LocalDate,
  length: TextLength,
): String {
  val calendar = Calendar.getInstance()
  // clear zeroes the time fields, so the date is formatted at midnight.
  calendar.clear()
  // Calendar months start at 0, so 14 March 2025 becomes set(2025, 2, 14).
  calendar.set(date.year, date.monthNumber - 1, date.dayOfMonth)
  // Any length other than SHORT uses LONG.
  val style = if (length == TextLength.SHORT) DateFormat.SHORT else DateFormat.LONG
  return DateFormat.getDateInstance(style).format(calendar.time)
}
