/*
 * Draws a horizontally scrolling score grid: a header row with one cell per round, then one row
 * per player with one cell per round showing score and prediction. Each bindState call reuses
 * existing child views by index and creates new ones only where a child is missing, so a repeated
 * bind updates the grid in place. Whether an activity is passed decides which parts are clickable:
 * the round headers and score cells with one, the columns of players who are not deleted without
 * one.
 */
package com.vanniktech.feature.wizard.game

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import feature.wizard.currentgame.CurrentWizardGame
import feature.wizard.currentgame.CurrentWizardGamePlayerModel
import feature.wizard.currentgame.CurrentWizardPlayerState
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView
import com.vanniktech.feature.wizard.game.databinding.WizardGameViewBinding
import app.core.TextFormatter
import app.core.TextStyle
import java.util.UUID
import app.ui.ContextExtensionsKt
import app.ui.DisposableHorizontalScrollView
import app.ui.PresetColor
import app.wizard2.WizardUtils
import app.wizard3.CurrentGamePlayerView
import app.wizard3.HeaderClickListener
import app.wizard3.ItemClickListener
import app.wizard3.PlayerRowClickListener
import app.wizard3.TextSizeSettingsView
import com.vanniktech.wizard.R

class WizardGameView(
  context: Context,
  attributeSet: AttributeSet?,
) : DisposableHorizontalScrollView(context, attributeSet) {
  val binding = WizardGameViewBinding.inflate(LayoutInflater.from(context), this)

  fun bindState(
    state: CurrentWizardGame,
    activity: WizardCurrentGameActivity?,
  ) {
    val binding = binding
    val header = binding.header
    val roundPadding = header.context.resources.getDimensionPixelSize(R.dimen.wizard_game_cell_padding)
    val roundMinWidth = header.context.resources.getDimensionPixelSize(R.dimen.wizard_game_cell_min_width)
    val maxRounds = state.maxRounds

    // One header cell per round, reusing the views that already exist.
    for (round in 1..maxRounds) {
      val headerBinding = header.binding
      // The header cell for round r sits at child index r - 1. Past the last child, getChildAt
      // returns null, so a new cell is built and appended.
      var roundView = headerBinding.rounds.getChildAt(round - 1) as? WizardTextSizeView

      if (roundView == null) {
        roundView = WizardTextSizeView(header.context, null)
        roundView.gravity = Gravity.END
        roundView.setPadding(roundPadding, roundPadding, roundPadding, roundPadding)
        roundView.minWidth = roundMinWidth
        roundView.setTextIsSelectable(false)
        headerBinding.rounds.addView(roundView)
      }

      roundView.text = state.roundLabel(round)
      roundView.setOnClickListener(HeaderClickListener(activity, round))
      // Header clicks only work when an activity is given.
      roundView.isClickable = activity != null
    }

    // Every player gets exactly maxRounds entries. Round r uses that player's model from
    // playerGames[r - 1], found by id, or else a blank model for round r with a random id string.
    // With maxRounds 3 and only two lists in playerGames, round 3 is blank.
    val players =
      state
        .players
        .map { player ->
          CurrentWizardPlayerState(
            player.id,
            player.name,
            player.color,
            player.deleted,
            ArrayList(
              (0 until maxRounds).map { index ->
                state
                  .playerGames
                  .getOrNull(index)
                  ?.find { it.playerId == player.id }
                  ?: CurrentWizardGamePlayerModel(
                    index + 1,
                    player.id,
                    UUID.randomUUID().toString(),
                  )
              },
            ),
          )
        }

    players.mapIndexed { index, player ->
      // The player views start after the first child of the container.
      val childIndex = index + 1
      val container = binding.container
      // An existing player view at that index is reused; otherwise a new one is inserted at
      // exactly that index with wrap-content size.
      val templateView =
        if (childIndex < container.childCount) {
          // The cast throws if the child at this index is not a CurrentGamePlayerView.
          container.getChildAt(childIndex) as CurrentGamePlayerView
        } else {
          CurrentGamePlayerView(context).also {
            container.addView(
              it,
              childIndex,
              LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT),
            )
          }
        }

      val templateBinding = templateView.binding
      val playerColor = player.color
      templateBinding.dot.color = playerColor

      val deleted = player.deleted
      templateBinding.name.text = if (deleted) templateView.context.getString(R.string.wizard_deleted_player) else player.name

      val column = templateBinding.column
      column.isClickable = false

      // The column is clickable only for a player who is not deleted and only when no activity is
      // given; in every other case its listener is cleared.
      if (!deleted && activity == null) {
        column.setOnClickListener(PlayerRowClickListener(0, templateView, player))
        column.isClickable = true
      } else {
        column.setOnClickListener(null)
        column.isClickable = false
      }

      val entryPadding = templateView.context.resources.getDimensionPixelSize(R.dimen.wizard_game_cell_padding)

      for (playerGame in player.entries as List<CurrentWizardGamePlayerModel>) {
        val rounds = templateBinding.rounds
        // Like the header, the cell for a round sits at index round - 1 in this player's row and
        // is created when that index is empty.
        var entryView = rounds.getChildAt(playerGame.round - 1) as? TextSizeSettingsView

        if (entryView == null) {
          entryView = TextSizeSettingsView(templateView.context)
          entryView.setPadding(entryPadding, entryPadding, entryPadding, entryPadding)
          rounds.addView(entryView)
        }

        // The theme decides the text color: getContrastFor picks a color that stands out against
        // the player's color for the current night setting.
        val theme = WizardUtils.appComponent(entryView.context).themedTabColors(ContextExtensionsKt.getHostActivity(entryView.context))
        val entryBinding = entryView.binding
        entryBinding.points.setBackgroundColor(playerColor)
        val textColors = theme.themingColors
        val dark = theme.night
        entryBinding.points.setTextColor(textColors.getContrastFor(playerColor, dark))
        // A null score gives the cell no text.
        entryBinding.points.text = playerGame.score?.toString()

        val gray = PresetColor.GREY.color
        // Prediction cells always use the preset grey background.
        entryBinding.prediction.setBackgroundColor(gray)
        entryBinding.prediction.setTextColor(textColors.getContrastFor(gray, dark))

        val formatter = TextFormatter.from(entryView.context)
        // Missing bid or tricks are dropped. A bid of 3 alone shows one part, and 3 with 2 tricks
        // shows both, joined with TextStyle.SLASH.
        val predictionParts = listOfNotNull(playerGame.bids?.toString(), playerGame.tricks?.toString())
        // If both bid and tricks are missing, the list is empty and joinWith gets no parts.
        entryBinding.prediction.text = formatter.joinWith(TextStyle.SLASH, predictionParts.toList())

        entryView.setOnClickListener(ItemClickListener(activity, playerGame))
        // Score cells respond to clicks only when an activity is given.
        entryView.isClickable = activity != null
      }
    }
  }
}
