/*
 * Invoking this action runs the player queries' unarchive statement for the player id given at
 * construction.
 */
package app.wizard2

class UnarchivePlayerAction(
    private val repository: GameRepository,
    private val playerId: String
) {
    suspend operator fun invoke() {
        repository.database.playerQueries.unarchive(playerId)
    }
}
