package app.wizard2

class UnarchivePlayerAction(
    private val database: WizardSqldelightDatabase,
    private val playerId: String
) {
    /**
     * Each call unarchives the playerId fixed at construction.
     */
    suspend operator fun invoke() {
        database.database.playerQueries.unarchive(playerId)
    }
}
