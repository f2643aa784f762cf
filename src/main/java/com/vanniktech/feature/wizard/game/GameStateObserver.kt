/*
 * Renders each emitted game detail onto the game activity. Every emission stores the detail,
 * refreshes the options menu, and sets the action bar title and subtitle, the start date, a
 * duration text, the settings button and the score grid, all from that one value. The duration is
 * split into whole amounts per time unit before it is formatted, and the grid is bound with no
 * activity, so its round and score cells are not clickable.
 */
package com.vanniktech.feature.wizard.game

import androidx.core.view.isVisible
import app.core.TextFormatter
import app.wizard2.WizardUtils
import com.vanniktech.wizard.R
import dates.formatDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.DurationTexts
import timeformat.TextLength
import timeformat.TimeAmount
import timeformat.TimeUnitType
import timeformat.UnitLabels
import app.wizard2.WizardGameDetail

class GameStateObserver(
  private val activity: WizardGameActivity,
) : FlowCollector<WizardGameDetail> {
  override suspend fun emit(value: WizardGameDetail) {
    // Stored before the menu is invalidated, so anything reading currentDetail while the menu is
    // rebuilt sees this detail.
    activity.currentDetail = value

    activity.invalidateOptionsMenu()

    activity.supportActionBar?.let { actionBar ->
      val formatter = TextFormatter.from(activity)
      val deletedName = activity.getString(R.string.wizard_deleted_player)
      // Each entry of list is a group of rows for one player, and only its first row names the
      // player; first() throws if a group is empty.
      val names =
        value
          .list
          .map { players ->
            val player = players.first()
            if (player.playerDeleted) deletedName else player.playerName
          }

      // A null result from joinList becomes an empty title.
      actionBar.title = formatter.joinList(names).orEmpty()
    }

    activity.supportActionBar?.let { actionBar ->
      val formula = value.formula
      actionBar.subtitle =
        TextFormatter.from(activity).combine(
          activity.getString(R.string.wizard_gameFinishTime),
          WizardUtils.formulaTitle(activity, formula),
        )
    }

    // Only the date part of the start time, in the device's current time zone, is shown.
    activity.binding.gameEnded.text =
      formatDateTime(
        value.firstRow().gameStartTime.toLocalDateTime(TimeZone.currentSystemDefault()).date,
        TextLength.SHORT,
      )

    // This text stays when the end time is before the start time, and it is also handed to
    // DurationTexts as the unknown text.
    var durationText = activity.getString(R.string.wizard_duration_unknown)
    // Each label set holds the short form and the quantity strings for 1 and for 2 of that unit.
    val secondLabels =
      UnitLabels(
        activity.getString(R.string.wizard_duration_seconds_short),
        activity.resources.getQuantityString(R.plurals.wizard_duration_seconds, 1),
        activity.resources.getQuantityString(R.plurals.wizard_duration_seconds, 2),
      )
    val minuteLabels =
      UnitLabels(
        activity.getString(R.string.wizard_duration_minutes_short),
        activity.resources.getQuantityString(R.plurals.wizard_duration_minutes, 1),
        activity.resources.getQuantityString(R.plurals.wizard_duration_minutes, 2),
      )
    val hourLabels =
      UnitLabels(
        activity.getString(R.string.wizard_duration_hours_short),
        activity.resources.getQuantityString(R.plurals.wizard_duration_hours, 1),
        activity.resources.getQuantityString(R.plurals.wizard_duration_hours, 2),
      )
    val dayLabels =
      UnitLabels(
        activity.getString(R.string.wizard_duration_days_short),
        activity.resources.getQuantityString(R.plurals.wizard_duration_days, 1),
        activity.resources.getQuantityString(R.plurals.wizard_duration_days, 2),
      )
    val yearLabels =
      UnitLabels(
        activity.getString(R.string.wizard_duration_years_short),
        activity.resources.getQuantityString(R.plurals.wizard_duration_years, 1),
        activity.resources.getQuantityString(R.plurals.wizard_duration_years, 2),
      )
    val durationTexts =
      DurationTexts(durationText, secondLabels, minuteLabels, hourLabels, dayLabels, yearLabels, TextFormatter.from(activity))

    val duration = value.firstRow().gameEndTime - value.firstRow().gameStartTime

    // Taking the units largest first as noted below, 90061 seconds gives 0 years, 1 day with 3661
    // left, 1 hour with 61 left, 1 minute and 1 second.
    if (!duration.isNegative()) {
      // Splits the duration into whole amounts per unit, from the largest unit down.
      var remainingSeconds = duration.toLong(DurationUnit.SECONDS)
      // Nothing is excluded, so every TimeUnitType entry gets an amount, zeros included.
      val excludedUnits = emptySet<TimeUnitType>()
      val amounts =
        (TimeUnitType.entries - excludedUnits).map { unit ->
          val unitSeconds =
            when (unit) {
              // A year is counted as 365 days, with no leap days.
              TimeUnitType.YEARS -> 365.toDuration(DurationUnit.DAYS)
              TimeUnitType.DAYS -> 1.toDuration(DurationUnit.DAYS)
              TimeUnitType.HOURS -> 1.toDuration(DurationUnit.HOURS)
              TimeUnitType.MINUTES -> 1.toDuration(DurationUnit.MINUTES)
              TimeUnitType.SECONDS -> 1.toDuration(DurationUnit.SECONDS)
            }.toLong(DurationUnit.SECONDS)
          val amount = TimeAmount(remainingSeconds / unitSeconds, unit)
          // The remainder carries over to the next, smaller unit.
          remainingSeconds %= unitSeconds
          amount
        }

      // Zero amounts are dropped, and a duration under one second falls back to a single 0 seconds
      // entry, so the text is never empty.
      val shownAmounts =
        amounts
          .filter { it.amount > 0L }
          .ifEmpty { listOf(TimeAmount(0L, TimeUnitType.SECONDS)) }

      durationText = shownAmounts.joinToString(" ") { durationTexts.format(it) }
    }

    activity.binding.gameDuration.text = durationText

    val settings = ArrayList(activity.gameSettings(value))
    // The settings button shows only when gameSettings returns at least one entry.
    activity.binding.settings.isVisible = settings.isNotEmpty()

    activity.binding.settings.setOnClickListener { activity.showSettings(value) }

    // With a null activity, the grid turns off clicks on round headers and score cells and allows
    // clicks on the player columns.
    activity.binding.gameView.bindState(value.toWizardGame(), null)
  }
}
