/*
 * Overwrites a player's name and color by id in one query.
 */
package app.wizard2

internal suspend fun editPlayer(repository: GameRepository, playerId: String, color: Int, name: String) {
    repository.database.playerQueries.updateNameAndColor(name, color, playerId)
}
