package app.wizard2

import formatting.DisplayDefaults
import kotlinx.coroutines.flow.FlowCollector
import sorting.SortingDirection

class ObserveLeaderboardFlow(
    val upstream: FlowCollector<Leaderboards>,
    val repository: GameRepository,
    val filter: WizardFilter,
) : FlowCollector<List<Leaderboard>> {

    override suspend fun emit(value: List<Leaderboard>) {
        // This is the same game filter as in ObserveGamesFlow: with onlyBetween the player set
        // must match exactly, otherwise all filter players must appear.
        val groupedGames = value.groupBy { game -> game.gameId }.filter { (_, games) ->
            if (filter.onlyBetween) {
                filter.playerIds.size == games.size && games.map { game -> game.playerId }
                    .containsAll(filter.playerIds)
            } else {
                filter.playerIds.isEmpty() || games.map { game -> game.playerId }
                    .containsAll(filter.playerIds)
            }
        }
        // Descending is used when the filter sets no direction.
        val direction = filter.sortingDirection ?: SortingDirection.DESCENDING
        val games = value.filter { game -> groupedGames.keys.contains(game.gameId) }
        // The entry with the highest score of each game is that game's winner.
        val winners = games.groupBy { game -> game.gameId }.mapValues { (_, games) -> games.maxByOrNull { game -> game.score } }.values.filterNotNull()
        // Per player: the number of victories as score, paired with the number of games played.
        val victories = games.distinctBy { game -> game.playerId }.map { game ->
            Leaderboard.withScore(
                game,
                winners.count { winner -> game.playerId == winner.playerId }
            ) to games.count { other -> other.playerId == game.playerId }
        }
        // Each list is ranked by position after sorting, so ties get distinct ranks. Victory
        // totals break ties on games played. Percentages divide by games played, which is at least
        // one per listed player, so 3 wins in 4 games shows as 75% (3 / 4). Single game keeps each
        // player's highest score, taking the lowest gameId on ties. All games sums each player's
        // scores and breaks ties on playerId. Every list hands directed() an ascending comparator
        // (ScoreDescendingComparator there put the lowest best game first).
        upstream.emit(
            Leaderboards(
                direction,
                victories.sortedWith(direction.directed(compareBy({ victory: Pair<Leaderboard, Int> -> victory.first.score }, { victory: Pair<Leaderboard, Int> -> victory.second }))).mapIndexed { index, game ->
                    UiLeaderboard(
                        game.first,
                        index + 1,
                        "${game.first.score} / ${game.second}"
                    )
                }.toArrayList(),
                victories.sortedWith(direction.directed(compareBy({ victory: Pair<Leaderboard, Int> -> victory.first.score.toDouble() / victory.second }, { victory: Pair<Leaderboard, Int> -> victory.first.score }))).mapIndexed { index, game ->
                    UiLeaderboard(
                        game.first,
                        index + 1,
                        "${DisplayDefaults.format(game.first.score.toDouble() / game.second * 100.0)}% (${game.first.score} / ${game.second})"
                    )
                }.toArrayList(),
                games.sortedWith(compareBy({ game: Leaderboard -> -game.score }, { game: Leaderboard -> game.gameId })).distinctBy { game -> game.playerId }.sortedWith(direction.directed(compareBy { game: Leaderboard -> game.score })).mapIndexed { index, game ->
                    UiLeaderboard(
                        game,
                        index + 1,
                        game.score.toString()
                    )
                }.toArrayList(),
                games.groupBy { game -> game.playerId }.map { (_, games) ->
                    Leaderboard.withScore(
                        games.first(),
                        games.sumOf { game -> game.score }
                    )
                }.sortedWith(direction.directed(compareBy({ game: Leaderboard -> game.score }, { game: Leaderboard -> game.playerId }))).mapIndexed { index, game ->
                    UiLeaderboard(
                        game,
                        index + 1,
                        game.score.toString()
                    )
                }.toArrayList()
            )
        )
    }

    private fun <T> List<T>.toArrayList() = ArrayList(this)
}
