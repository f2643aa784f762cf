/*
 * Gives the app one object for player and game storage. Writes are suspend functions that call a
 * query or a top-level helper that receives this repository, one-off reads are blocking, and
 * observed reads are Flows. Each Flow turns a query into a change-driven stream with asFlow, maps
 * the rows on dispatcher, and hands them to a collector object that also gets this repository, the
 * filter or an id. DateRange turns the filter's optional local dates into instant bounds and
 * presence flags. It is built while a flow is being collected, so the system time zone is read
 * afresh for each collection.
 */
package app.wizard2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

/**
 * The one access point to the stored games and players. Suspending members run on the caller's
 * context; callers switch to [dispatcher] for database work.
 */
class GameRepository(
  val dispatcher: CoroutineDispatcher,
  val database: WizardDatabase,
  val clock: Clock,
) {
  /** Removes a finished game with all its rounds. */
  suspend fun removeGame(gameId: String) = deleteGame(this, gameId)

  /** Removes every game, player and round. */
  suspend fun deleteAll() = delete(this)

  /** Marks the player deleted; its games stay and it can be restored. */
  suspend fun deletePlayer(playerId: String) {
    database.playerQueries.markDeleted(playerId)
  }

  suspend fun restorePlayer(playerId: String) {
    database.playerQueries.undelete(playerId)
  }

  suspend fun archivePlayer(playerId: String) {
    database.playerQueries.archive(playerId)
  }

  suspend fun unarchivePlayer(playerId: String) {
    database.playerQueries.unarchive(playerId)
  }

  /**
   * editPlayer takes color before name, the reverse of this method's parameter order.
   */
  suspend fun updatePlayer(playerId: String, name: String, color: Int) = editPlayer(this, playerId, color, name)

  suspend fun insertPlayer(player: WizardPlayer) {
    database.playerQueries.insertOrReplace(player)
  }

  /** Moves every round of [playerId] over to [player], then removes [playerId]. */
  suspend fun mergePlayer(playerId: String, player: WizardPlayer) = merge(this, playerId, player)

  /** All players, deleted and archived included. */
  fun observePlayers(): Flow<List<WizardPlayer>> = database.playerQueries.selectAll().asFlow().mapToList(dispatcher)

  /** The players that are neither deleted nor archived, by name. */
  fun observePlayablePlayers(): Flow<List<WizardPlayer>> = database.playerQueries.selectPlayable().asFlow().mapToList(dispatcher)

  /**
   * Emits null while no row has this id, and a fresh value each time the query is notified of a
   * change.
   */
  fun observePlayer(playerId: String): Flow<WizardPlayer?> = database.playerQueries.selectById(playerId).asFlow().mapToOneOrNull(dispatcher)

  /** Blocking: the stored players (not deleted) whose name is one of [names], in stored order. */
  fun getPlayers(names: Collection<String>): List<WizardPlayer> =
    database.playerQueries.selectAll().executeAsList().filter { !it.deleted && it.name in names }

  /** Blocking: players by id, in stored order. */
  fun getPlayersByIds(ids: Collection<String>): List<WizardPlayer> = database.playerQueries.selectByIds(ids).executeAsList()

  /** The finished games that pass [filter], latest first. */
  fun observeGames(filter: WizardFilter): Flow<List<HistoryGame>> = flow {
    // ObserveGamesFlow gets a null player here. The cast changes only the collector's static type,
    // since generic arguments are not checked at run time.
    gamesFlow(null, filter).collect(GamesFlowMapper<Pair<List<HistoryGame>, PlayerStatistic?>>(this as kotlinx.coroutines.flow.FlowCollector<Any?>))
  }

  /** The games of [playerId] that pass [filter], with the player's statistic. */
  fun observePlayer(playerId: String, filter: WizardFilter): Flow<WizardPlayerDetail> = flow {
    // The same date-filtered games stream as observeGames, but with playerId passed on instead of
    // null.
    gamesFlow(playerId, filter).collect(ObservePlayerDetailFlow(this))
  }

  /** One finished game with every round of each player; nothing while the game is not stored. */
  fun observeGame(gameId: String): Flow<WizardGameDetail> = flow {
    // Each notified change re-runs the query on dispatcher. The rows, gameId and this repository
    // go to NotNullGameByIdCollector, which writes into this flow.
    @Suppress("UNCHECKED_CAST")
    database.playerGameQueries.selectAllPlayerGamesById(gameId).asFlow().mapToList(dispatcher)
      .collect(NotNullGameByIdCollector<List<SelectAllPlayerGamesById>>(this as kotlinx.coroutines.flow.FlowCollector<Any?>, gameId, this@GameRepository))
  }

  /** The four leaderboards over the games that pass [filter]. */
  fun observeLeaderboard(filter: WizardFilter): Flow<Leaderboards> = flow {
    val range = DateRange(filter)
    // The four arguments are fixed for this collection, so a running collection keeps its bounds
    // even after the day or the time zone changes.
    database.playerGameQueries.leaderboard(range.noStart, range.noEnd, range.start, range.end).asFlow().mapToList(dispatcher)
      .collect(ObserveLeaderboardFlow(this, this@GameRepository, filter))
  }

  /** Blocking: the end time of the latest finished game, or null without games. */
  fun latestGameTime(): Instant? = database.gameQueries.latestEndTime().executeAsOneOrNull()

  /**
   * Called inside the flow builders of observeGames and observePlayer, so each collection builds
   * its own DateRange and query.
   */
  private fun gamesFlow(playerId: String?, filter: WizardFilter) = ObserveGamesFlow(
    source = DateRange(filter).let { range ->
      database.playerGameQueries.selectAllPlayerGames(range.noStart, range.noEnd, range.start, range.end).asFlow().mapToList(dispatcher)
    },
    repository = this,
    playerId = playerId,
    filter = filter,
  )

  /**
   * The filter's dates as the query's flags and bounds: a game counts when it started on or after
   * the start date and before the day after the end date, in the device's time zone.
   */
  private class DateRange(filter: WizardFilter) {
    val noStart: Boolean = filter.startDate == null
    val noEnd: Boolean = filter.endDate == null
    val start: Instant = filter.startDate?.atStartOfDayIn(TimeZone.currentSystemDefault()) ?: Instant.DISTANT_PAST
    // The day after the end date is taken, which makes the bound exclusive yet covers the whole
    // end date. An end date D gives midnight at the start of D plus one, so an instant at 23:59 on
    // D still falls below it.
    val end: Instant = filter.endDate?.plus(DatePeriod(days = 1))?.atStartOfDayIn(TimeZone.currentSystemDefault()) ?: Instant.DISTANT_FUTURE
  }
}
