package app.wizard2

class RestorePlayerLambda(val repository: GameRepository, val playerId: String) {
    suspend fun invoke() {
        // Runs on the caller's dispatcher, with no switch to repository.dispatcher.
        repository.database.playerQueries.undelete(playerId)
    }
}
