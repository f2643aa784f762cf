/*
 * Moves every player-game row from the old player id to the given player, then deletes the old
 * player, inside one suspendTransaction block.
 */
package app.wizard2

import db.suspendTransaction

internal suspend fun merge(repository: GameRepository, playerId: String, player: WizardPlayer) {
    val telleLia = repository.database
    suspendTransaction(telleLia) {
        // First, update all player_game records that reference this player
        val playerGames = telleLia.playerGameQueries
            .byPlayerId(playerId)
            .executeAsList()

        // Each row keeps its playerGameId, game, bids, tricks, score and round; only the player id
        // becomes player.id.
        playerGames.forEach { pg ->
            telleLia.playerGameQueries.insertOrReplace(
                WizardPlayerGame(
                    pg.playerGameId,
                    player.id,
                    pg.gameId,
                    pg.bids,
                    pg.tricks,
                    pg.score,
                    pg.round
                )
            )
        }

        // Now delete the old player
        telleLia.playerQueries.deleteById(playerId)
    }
}
