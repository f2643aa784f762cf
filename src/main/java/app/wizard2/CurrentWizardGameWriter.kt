/*
 * Persists a CurrentWizardGame through the repository's SQLDelight queries; inside the suspending
 * transaction, a failure rolls all three tables back together.
 */
package app.wizard2

import db.suspendTransaction
import feature.wizard.currentgame.CurrentWizardGame

/**
 * Stores a finished current game in the three tables, in one transaction: its players that are not
 * stored yet, the game (ended now unless it has an end already) and one row per player and round.
 * Rounds keep their running score; a value never entered is stored as 0.
 */
suspend fun writeFinishedGame(game: CurrentWizardGame, repository: GameRepository) {
  val database = repository.database
  val ended = game.ended ?: repository.clock.now()
  suspendTransaction(database) {
    game.players.forEach { player ->
      if (database.playerQueries.selectById(player.id).executeAsOneOrNull() == null) {
        database.playerQueries.insertOrReplace(WizardPlayer(player.color, player.id, player.name, player.deleted, false))
      }
    }
    // insertOrReplace makes a repeated write overwrite the same game and round rows instead of
    // adding copies.
    database.gameQueries.insertOrReplace(WizardGame(game.id, game.started, ended, game.playRoundsBackDown, game.formula))
    game.playerGames.flatten().forEach { model ->
      database.playerGameQueries.insertOrReplace(
        WizardPlayerGame(model.id, model.playerId, game.id, model.bids ?: 0, model.tricks ?: 0, model.score ?: 0, model.round),
      )
    }
  }
}
