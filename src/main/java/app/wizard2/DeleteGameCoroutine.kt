/*
 * Removes one game's player-game rows, then the game row itself, inside one suspendTransaction
 * block.
 */
package app.wizard2

import db.suspendTransaction

internal suspend fun deleteGame(repository: GameRepository, gameId: String) {
    val telleLia = repository.database
    suspendTransaction(telleLia) {
        telleLia.playerGameQueries.deleteByGameId(gameId)
        telleLia.gameQueries.deleteById(gameId)
    }
}
