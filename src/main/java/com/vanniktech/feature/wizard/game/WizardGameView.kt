package com.vanniktech.feature.wizard.game

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import feature.wizard.currentgame.CurrentWizardGame
import com.vanniktech.feature.wizard.currentgame.InputGamePlayer
import com.vanniktech.feature.wizard.currentgame.PlayerGame
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.feature.wizard.currentgame.WizardTextSizeView
import formatting.Separator
import formatting.logger
import java.util.UUID
import app.ui.DisposableHorizontalScrollView
import uikit.PaletteColor
import uikit.currentThemeMode
import wizard.appContainer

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
    // The same dimension pads the entry cells further down.
    val roundPadding = header.context.resources.getDimensionPixelSize(2131100518)
    val roundMinWidth = header.context.resources.getDimensionPixelSize(2131100516)
    val maxRounds = state.maxRounds

    // One header cell per round, reusing the views that already exist.
    for (round in 1..maxRounds) {
      val headerBinding = header.binding
      // Header cells are reused by position. A missing cell, or a child of another type, makes a
      // new view that is appended.
      var roundView = headerBinding.rounds.getChildAt(round - 1) as? WizardTextSizeView

      if (roundView == null) {
        roundView = WizardTextSizeView(header.context, null)
        roundView.gravity = Gravity.END
        roundView.setPadding(roundPadding, roundPadding, roundPadding, roundPadding)
        roundView.minWidth = roundMinWidth
        roundView.setTextIsSelectable(false)
        headerBinding.rounds.addView(roundView)
      }

      roundView.text = state.roundTitle(round)
      // The listener is set even without an activity, but then the cell is not clickable.
      roundView.setOnClickListener { activity?.onRoundClick(round) }
      roundView.isClickable = activity != null
    }

    val players =
      state
        .players
        .map { player ->
          InputGamePlayer(
            id = player.id,
            name = player.name,
            color = player.color,
            deleted = player.deleted,
            entries =
              (0 until maxRounds).map { index ->
                state
                  .playerGamesOrEmpty
                  .getOrNull(index)
                  ?.find { it.playerId == player.id }
                  ?: PlayerGame(
                    round = index + 1,
                    playerId = player.id,
                    id = UUID.randomUUID().toString(),
                  )
              },
          )
        }

    players.mapIndexed { index, player ->
      // The player views start after the first child of the container.
      val childIndex = index + 1
      val container = binding.container
      val templateView =
        if (childIndex < container.childCount) {
          // The cast throws if the child at this index is not a WizardGameTemplateView.
          container.getChildAt(childIndex) as WizardGameTemplateView
        } else {
          WizardGameTemplateView(context).also {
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
      templateBinding.name.text = if (deleted) templateView.context.getString(2131820664) else player.name

      val column = templateBinding.column
      column.isClickable = false

      // The column opens the player only when no activity is given and the player is not deleted.
      // Otherwise, clicks belong to the cells.
      if (!deleted && activity == null) {
        column.setOnClickListener { templateView.openPlayer(player) }
        column.isClickable = true
      } else {
        column.setOnClickListener(null)
        column.isClickable = false
      }

      val entryPadding = templateView.context.resources.getDimensionPixelSize(2131100518)

      for (playerGame in player.entries) {
        val rounds = templateBinding.rounds
        // The cell index is round - 1. Because entries are in round order, appended views line up
        // with their rounds.
        var entryView = rounds.getChildAt(playerGame.round - 1) as? WizardGameEntryView

        if (entryView == null) {
          entryView = WizardGameEntryView(templateView.context)
          entryView.setPadding(entryPadding, entryPadding, entryPadding, entryPadding)
          rounds.addView(entryView)
        }

        val theme = entryView.context.appContainer.theme(currentThemeMode(entryView.context))
        val entryBinding = entryView.binding
        entryBinding.points.setBackgroundColor(playerColor.argb)
        val textColors = theme.textColors
        val dark = theme.dark
        // The text color is chosen for the player's color as background and the theme's dark flag.
        entryBinding.points.setTextColor(textColors.textColorOn(playerColor, dark))
        // Null points leave the cell empty.
        entryBinding.points.text = playerGame.points?.toString()

        val gray = PaletteColor.GRAY.color
        entryBinding.prediction.setBackgroundColor(gray.argb)
        entryBinding.prediction.setTextColor(textColors.textColorOn(gray, dark))

        val formatter = entryView.context.logger()
        // Missing bid or tricks are dropped. A bid of 3 alone shows one part, and 3 with 2 tricks
        // shows both, joined with Separator.SLASH.
        val predictionParts = listOfNotNull(playerGame.bid?.toString(), playerGame.tricks?.toString())
        entryBinding.prediction.text = formatter.joinWith(Separator.SLASH, predictionParts.toList())

        entryView.setOnClickListener { activity?.onPlayerGameClick(playerGame) }
        entryView.isClickable = activity != null
      }
    }
  }
}
