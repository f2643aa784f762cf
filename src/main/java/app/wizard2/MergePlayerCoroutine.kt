package app.wizard2

import db.suspendTransaction

private suspend fun merge(database: WizardSqldelightDatabase, playerId: String, player: WizardPlayer) {
    val telleLia = database.db
    // One transaction, so the old player is deleted only after all its rows are re-pointed.
    suspendTransaction(telleLia) {
        // First, update all player_game records that reference this player
        val playerGames = telleLia.playerGameQueries
            .playerGames(playerId)
            .executeAsList()

        // Each row keeps its id, so insertOrReplace overwrites it in place with only playerId
        // changed.
        playerGames.forEach { pg ->
            telleLia.playerGameQueries.insertOrReplace(
                WizardPlayerGame(
                    id = pg.id,
                    playerId = player.playerId,
                    gameId = pg.gameId,
                    bids = pg.bids,
                    tricks = pg.tricks,
                    score = pg.score,
                    round = pg.round
                )
            )
        }

        // Now delete the old player
        telleLia.playerQueries.deletePlayer(playerId)
    }
}
