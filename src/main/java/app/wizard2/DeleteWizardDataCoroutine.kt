/*
 * Wipes all player-game, player and game rows in one suspendTransaction block, clearing the
 * linking rows first.
 */
package app.wizard2

import db.suspendTransaction

internal suspend fun delete(repository: GameRepository) {
    val telleLia = repository.database
    suspendTransaction(telleLia) {
        telleLia.playerGameQueries.deleteAll()
        telleLia.playerQueries.deleteAll()
        telleLia.gameQueries.deleteAll()
    }
}
