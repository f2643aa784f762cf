/*
 * Turns each emitted list of a game's player rows into a WizardGameDetail grouped by player and
 * sends it upstream; an empty list emits nothing.
 */
package app.wizard2

import kotlinx.coroutines.flow.FlowCollector

class NotNullGameByIdCollector<T>(
    private val upstream: FlowCollector<Any?>,
    private val gameId: String,
    private val repository: GameRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val rows = value as List<SelectAllPlayerGamesById>
        if (rows.isEmpty()) return

        // Group by playerId and sort by round
        val roundsByPlayer = rows
            .groupBy { it.playerId }
            .mapValues { (_, rounds) ->
                rounds.sortedBy { it.round }
            }

        // Values hold one round-sorted list per player, e.g. rows (A,2), (B,1), (A,1) give [A1,
        // A2] and [B1].
        val gameDetail = WizardGameDetail(
            gameId,
            roundsByPlayer.values,
        )

        upstream.emit(gameDetail)
    }
}
