package app.wizard2

internal suspend fun editPlayer(database: WizardSqldelightDatabase, playerId: String, slot: Int, name: String) {
    // A single update statement, so it is not wrapped in suspendTransaction.
    database.db.playerQueries.updateNameAndColor(name, slot, playerId)
}
