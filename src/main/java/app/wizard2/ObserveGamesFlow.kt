/*
 * Wraps a flow of per-player game rows so that each upstream list is filtered by the WizardFilter,
 * grouped into HistoryGame entries with ranked players, and paired with an optional statistic for
 * one player. Collecting this flow hands every upstream list to a GameListMapper, which does all
 * the work and emits exactly one pair downstream per list.
 */
package app.wizard2

import feature.wizard.currentgame.Formula
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class ObserveGamesFlow(
    val source: Flow<List<SelectAllPlayerGames>>,
    val repository: GameRepository,
    val playerId: String?,
    val filter: WizardFilter,
) : Flow<Pair<List<HistoryGame>, PlayerStatistic?>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<HistoryGame>, PlayerStatistic?>>) {
        source.collect(
            GameListMapper(
                collector = collector,
                repository = repository,
                playerId = playerId,
                filter = filter
            )
        )
    }

    class GameListMapper(
        val collector: FlowCollector<Pair<List<HistoryGame>, PlayerStatistic?>>,
        val repository: GameRepository,
        val playerId: String?,
        val filter: WizardFilter,
    ) : FlowCollector<List<SelectAllPlayerGames>> {
        override suspend fun emit(value: List<SelectAllPlayerGames>) {
            val groupedGames = value.groupBy { game ->
                game.gameId
            }.filter { (_, games) ->
                if (filter.onlyBetween) {
                    // Here a game survives only when its row count equals the filter's player
                    // count and every filter player appears, so a filter of A and B keeps an A/B
                    // game but drops an A/B/C game.
                    filter.playerIds.size == games.size && games.map { game ->
                        game.playerId
                    }.containsAll(filter.playerIds)
                } else {
                    // An empty filter keeps every game; otherwise a game only needs to include all
                    // filter players, and others may join.
                    filter.playerIds.isEmpty() || games.map { game ->
                        game.playerId
                    }.containsAll(filter.playerIds)
                }
            }
            // This keeps the rows in their original order, limited to games that survived the
            // filter.
            val keptGames = value.filter { game -> groupedGames.keys.contains(game.gameId) }
            // The statistic is null when playerId is null; a player with no kept rows gets
            // all-null fields, since takeUnless drops the empty average before roundToInt.
            val statistic = playerId?.let { playerId ->
                val played = keptGames.filter { game -> game.playerId == playerId }
                val minimum = played.minByOrNull { game -> game.score }
                val maximum = played.maxByOrNull { game -> game.score }
                // Scores 10, 20 and 25 give an average of 18.33, stored as 18.
                PlayerStatistic(
                    minimum?.score,
                    minimum?.gameId,
                    played.map { game -> game.score }.average().takeUnless { played.isEmpty() }?.roundToInt(),
                    maximum?.score,
                    maximum?.gameId
                )
            }
            val games = groupedGames.flatMap { (gameId, games) ->
                if (!gameId.let { id -> groupedGames.map { group -> group.key }.contains(id) }) return@flatMap emptyList()
                val sorted = games
                    .sortedWith(ScoreComparator<SelectAllPlayerGames>())
                // Rank is the position after sorting, so index 0 becomes rank 1 and tied scores
                // still get distinct ranks.
                val mapped = sorted.mapIndexed { index, game ->
                    HistoryPlayer(
                        game.playerColor,
                        game.score,
                        index + 1,
                        game.playerId,
                        game.playerName,
                        game.playerDeleted,
                    )
                }
                // When a player is set, games that player did not take part in are left out.
                if (playerId != null && mapped.none { player -> player.playerId == playerId }) return@flatMap emptyList()
                // Formula and playRoundsBackDown are read from the group's first row.
                listOf(
                    HistoryGame(
                        games.firstOrNull()?.formula ?: Formula.DEFAULT,
                        games.firstOrNull()?.playRoundsBackDown == true,
                        gameId,
                        ArrayList(mapped),
                    )
                )
            }
            collector.emit(games to statistic)
        }
    }
}
