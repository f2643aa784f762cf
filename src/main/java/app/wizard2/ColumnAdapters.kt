/*
 * SQLDelight adapters between Kotlin types and the Long that INTEGER columns hold.
 */
package app.wizard2

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * Stores an [Instant] as its epoch milliseconds (wizardGame.startTime / endTime).
 */
object InstantColumnAdapter : ColumnAdapter<Instant, Long> {
  override fun decode(databaseValue: Long): Instant = Instant.fromEpochMilliseconds(databaseValue)

  /**
   * Sub-millisecond parts do not survive a round trip.
   */
  override fun encode(value: Instant): Long = value.toEpochMilliseconds()
}

/**
 * Stores an Int in an INTEGER column (bids, tricks, score, round, color).
 */
object IntColumnAdapter : ColumnAdapter<Int, Long> {
  /**
   * toInt keeps the low 32 bits, so 4294967297 decodes to 1.
   */
  override fun decode(databaseValue: Long): Int = databaseValue.toInt()

  override fun encode(value: Int): Long = value.toLong()
}
