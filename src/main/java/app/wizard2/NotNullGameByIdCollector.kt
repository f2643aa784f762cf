package app.wizard2

import kotlinx.coroutines.flow.FlowCollector

class NotNullGameByIdCollector<T>(
    private val upstream: FlowCollector<Any?>,
    private val playerId: String,
    private val database: WizardSqldelightDatabase,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime; element type is erased.
        @Suppress("UNCHECKED_CAST")
        val wizardPlayerGame = value as List<SelectAllPlayerGamesById>
        // An empty result emits nothing, so downstream never sees a detail without players.
        if (wizardPlayerGame.isEmpty()) return

        // Group by playerId and sort by round
        val sortedBidsByPlayer = wizardPlayerGame
            .groupBy { it.playerId }
            .mapValues { (_, rounds) ->
                rounds.sortedBy { it.round }
            }

        val gameDetail = WizardGameDetail(
            playerId,
            sortedBidsByPlayer.values,
        )

        upstream.emit(gameDetail)
    }
}
