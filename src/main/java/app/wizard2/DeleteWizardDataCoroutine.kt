package app.wizard2

import db.suspendTransaction

internal suspend fun delete(database: WizardSqldelightDatabase) {
    val telleLia = database.db
    suspendTransaction(telleLia) {
        // Link rows go first, before the player and game rows, all in one transaction.
        telleLia.playerGameQueries.deleteAll()
        telleLia.playerQueries.deleteAll()
        telleLia.gameQueries.deleteAll()
    }
}
