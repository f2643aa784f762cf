/*
 * Reads and writes the wizardPlayerGame table, whose rows carry a player id, a game id, a round
 * number and that round's bids, tricks and score, and joins it with wizardGame and wizardPlayer
 * for per-game and date-ranged views. Queries with fixed SQL pass a constant identifier, while
 * byGameIds rebuilds its SQL for each list length and passes null. Each write awaits the driver
 * and then emits "wizardPlayerGame", which reaches queries that registered that table; the join
 * queries register all three tables, so a write that emits any of those names on the same driver
 * makes them run again. Three adapters decode the typed columns: game times and formula, player
 * color, and bids, tricks, score and round.
 */
package app.wizard2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant as Timestamp

class WizardPlayerGameQueries(
    driver: SqlDriver,
    @JvmField val gameAdapter: WizardGame.Adapter,
    @JvmField val playerAdapter: WizardPlayer.Adapter,
    @JvmField val playerGameAdapter: WizardPlayerGame.Adapter
) : TransacterImpl(driver) {

    /** Every stored round of every player, for the export. */
    fun selectAll(): Query<WizardPlayerGame> = Query(
        -707466114,
        arrayOf("wizardPlayerGame"),
        driver,
        "WizardPlayerGame.sq",
        "selectAll",
        """
        |SELECT wizardPlayerGame.id, wizardPlayerGame.playerId, wizardPlayerGame.gameId, wizardPlayerGame.bids, wizardPlayerGame.tricks, wizardPlayerGame.score, wizardPlayerGame.round
        |  FROM wizardPlayerGame
        """.trimMargin(),
    ) { cursor -> cursor.toWizardPlayerGame() }

    /**
     * Matches the rows of several games in one statement; the list length sets the placeholder
     * count (see PlayerGameByGameIdsQuery).
     */
    fun byGameIds(gameId: List<String>): Query<WizardPlayerGame> =
        PlayerGameByGameIdsQuery(gameId) { cursor -> cursor.toWizardPlayerGame() }

    /**
     * Returns every row of one player across all games, in whatever order SQLite yields, since the
     * SQL has no ORDER BY.
     */
    fun byPlayerId(playerId: String): Query<WizardPlayerGame> =
        PlayerGameByPlayerIdQuery(playerId) { cursor -> cursor.toWizardPlayerGame() }

    /**
     * Each game id appears once however many rows the player has in that game, because the SQL
     * uses DISTINCT; an unknown player gives an empty list.
     */
    fun gameIdsByPlayerId(playerId: String): Query<String> =
        GameIdsByPlayerIdQuery(playerId) { cursor -> cursor.getString(0)!! }

    /**
     * includeAll means "no start date" and includeRange "no end date" (see LeaderboardQuery).
     */
    fun leaderboard(includeAll: Boolean, includeRange: Boolean, rangeStart: Timestamp, rangeEnd: Timestamp): Query<Leaderboard> =
        LeaderboardQuery(includeAll, includeRange, rangeStart, rangeEnd) { cursor ->
            Leaderboard(
                cursor.getString(0)!!,
                cursor.getLong(1)!! == 1L,
                cursor.getString(2)!!,
                playerGameAdapter.scoreAdapter.decode(cursor.getLong(3)!!),
                cursor.getString(4)!!,
                cursor.getString(5)!!,
            )
        }

    /**
     * Mapper indexes 0 to 13 follow the SELECT list of SelectAllPlayerGamesByIdQuery, so adding or
     * reordering a column there shifts every index here. Every column is read with !!, so only
     * games whose endTime is set can be mapped, and the two flags read true only when the stored
     * value is exactly 1.
     */
    fun selectAllPlayerGamesById(gameId: String): Query<SelectAllPlayerGamesById> =
        SelectAllPlayerGamesByIdQuery(gameId) { cursor ->
            SelectAllPlayerGamesById(
                cursor.getString(0)!!,
                cursor.getLong(1)!! == 1L,
                playerAdapter.colorAdapter.decode(cursor.getLong(2)!!),
                gameAdapter.startTimeAdapter.decode(cursor.getLong(3)!!),
                gameAdapter.endTimeAdapter.decode(cursor.getLong(4)!!),
                cursor.getLong(5)!! == 1L,
                gameAdapter.formulaAdapter.decode(cursor.getString(6)!!),
                cursor.getString(7)!!,
                playerGameAdapter.roundAdapter.decode(cursor.getLong(8)!!),
                playerGameAdapter.bidsAdapter.decode(cursor.getLong(9)!!),
                playerGameAdapter.tricksAdapter.decode(cursor.getLong(10)!!),
                playerGameAdapter.scoreAdapter.decode(cursor.getLong(11)!!),
                cursor.getString(12)!!,
                cursor.getString(13)!!,
            )
        }

    /**
     * Uses the same filter and grouping as leaderboard but adds player color, playRoundsBackDown
     * and formula; the mapper's eight indexes follow the SELECT list of SelectAllPlayerGamesQuery.
     */
    fun selectAllPlayerGames(includeAll: Boolean, includeRange: Boolean, rangeStart: Timestamp, rangeEnd: Timestamp): Query<SelectAllPlayerGames> =
        SelectAllPlayerGamesQuery(includeAll, includeRange, rangeStart, rangeEnd) { cursor ->
            SelectAllPlayerGames(
                cursor.getString(0)!!,
                cursor.getLong(1)!! == 1L,
                playerAdapter.colorAdapter.decode(cursor.getLong(2)!!),
                playerGameAdapter.scoreAdapter.decode(cursor.getLong(3)!!),
                cursor.getString(4)!!,
                cursor.getString(5)!!,
                cursor.getLong(6)!! == 1L,
                gameAdapter.formulaAdapter.decode(cursor.getString(7)!!),
            )
        }

    /**
     * Reads the seven columns in the order every wizardPlayerGame SELECT lists them.
     */
    private fun SqlCursor.toWizardPlayerGame() = WizardPlayerGame(
        getString(0)!!,
        getString(1)!!,
        getString(2)!!,
        playerGameAdapter.bidsAdapter.decode(getLong(3)!!),
        playerGameAdapter.tricksAdapter.decode(getLong(4)!!),
        playerGameAdapter.scoreAdapter.decode(getLong(5)!!),
        playerGameAdapter.roundAdapter.decode(getLong(6)!!),
    )

    /**
     * Clears every round of every player; rows in wizardGame and wizardPlayer are untouched by
     * this statement.
     */
    suspend fun deleteAll(): Long {
        val result = driver.execute(
            identifier = 1616166929,
            sql = """DELETE FROM wizardPlayerGame""",
            parameters = 0
        ).await()
        notifyQueries(1616166929) { emit ->
            emit("wizardPlayerGame")
        }
        return result
    }

    /**
     * Removes all rows for one game, whatever the player or round; only wizardPlayerGame is
     * emitted, and the join queries run again through their listener on that table.
     */
    suspend fun deleteByGameId(gameId: String): Long {
        val result = driver.execute(
            identifier = -1438391454,
            sql = """
                |DELETE FROM wizardPlayerGame
                |WHERE gameId = ?
                """.trimMargin(),
            parameters = 1,
        ) {
            bindString(0, gameId)
        }.await()
        notifyQueries(-1438391454) { emit ->
            emit("wizardPlayerGame")
        }
        return result
    }

    /**
     * If the new row breaks a primary-key or uniqueness constraint, SQLite deletes the clashing
     * row before inserting instead of failing; the id column is filled from playerGameId.
     */
    suspend fun insertOrReplace(wizardPlayerGame: WizardPlayerGame): Long {
        val result = driver.execute(
            identifier = -1002971404,
            sql = """
                |INSERT OR REPLACE INTO wizardPlayerGame (id, playerId, gameId, bids, tricks, score, round)
                |VALUES (?, ?, ?, ?, ?, ?, ?)
                """.trimMargin(),
            parameters = 7,
        ) {
            bindString(0, wizardPlayerGame.playerGameId)
            bindString(1, wizardPlayerGame.playerId)
            bindString(2, wizardPlayerGame.gameId)
            // bids, tricks, score and round are encoded with the same player-game adapters that
            // toWizardPlayerGame decodes with, so each encode and decode pair must stay inverse.
            bindLong(3, playerGameAdapter.bidsAdapter.encode(wizardPlayerGame.bids))
            bindLong(4, playerGameAdapter.tricksAdapter.encode(wizardPlayerGame.tricks))
            bindLong(5, playerGameAdapter.scoreAdapter.encode(wizardPlayerGame.score))
            bindLong(6, playerGameAdapter.roundAdapter.encode(wizardPlayerGame.round))
        }.await()
        notifyQueries(-1002971404) { emit ->
            emit("wizardPlayerGame")
        }
        return result
    }

    /**
     * An inner class, so it can reach the outer driver and createArguments; the list is kept as a
     * field and read again on every execute.
     */
    inner class PlayerGameByGameIdsQuery<out T : Any>(
        val gameId: List<String>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * identifier is null because the placeholder count follows gameId.size, so the SQL differs
         * between list lengths; for example, two game ids give two placeholders bound at 0 and 1.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = null,
                sql = """
            |SELECT wizardPlayerGame.id, wizardPlayerGame.playerId, wizardPlayerGame.gameId, wizardPlayerGame.bids, wizardPlayerGame.tricks, wizardPlayerGame.score, wizardPlayerGame.round
            |  FROM wizardPlayerGame
            |  WHERE gameId IN ${createArguments(count = gameId.size)}
          """.trimMargin(),
                parameters = gameId.size,
                mapper = mapper
            ) {
                // One placeholder per id, bound in list order
                gameId.forEachIndexed { index, value ->
                    bindString(index, value)
                }
            }

        /**
         * Listens only on wizardPlayerGame, so a change to wizardGame alone does not make this
         * query run again.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("wizardPlayerGame", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("wizardPlayerGame", listener = listener)
        }

        override fun toString() = "WizardPlayerGame.sq:byGameIds"
    }

    inner class PlayerGameByPlayerIdQuery<out T : Any>(
        val playerId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * The SQL is fixed and has one placeholder, so a constant identifier lets the driver reuse
         * the prepared statement.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = 1299313816,
            sql = """SELECT wizardPlayerGame.id, wizardPlayerGame.playerId, wizardPlayerGame.gameId, wizardPlayerGame.bids, wizardPlayerGame.tricks, wizardPlayerGame.score, wizardPlayerGame.round
  FROM wizardPlayerGame
  WHERE playerId = ?""",
            parameters = 1,
            mapper = mapper
        ) {
            bindString(0, playerId)
        }

        override fun addListener(listener: Query.Listener) {
            driver.addListener("wizardPlayerGame", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("wizardPlayerGame", listener = listener)
        }

        override fun toString() = "WizardPlayerGame.sq:byPlayerId"
    }

    inner class GameIdsByPlayerIdQuery<out T : Any>(
        val playerId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -1577861004,
                sql = """
                    |SELECT DISTINCT gameId
                    |  FROM wizardPlayerGame
                    |  WHERE playerId = ?
                    """.trimMargin(),
                parameters = 1,
                mapper = mapper,
            ) {
                bindString(0, playerId)
            }

        override fun addListener(listener: Query.Listener) {
            driver.addListener("wizardPlayerGame", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("wizardPlayerGame", listener = listener)
        }

        override fun toString() = "WizardPlayerGame.sq:gameIdsByPlayerId"
    }

    /**
     * Returns one row per player and game pair from the grouped join. The leaderboard mapper
     * reads, at indexes 0 to 5 in SELECT order, the name, the deleted flag (true only when the
     * value is exactly 1), the row id, the decoded score, playerId and gameId.
     */
    inner class LeaderboardQuery<out T : Any>(
        @JvmField val includeAll: Boolean,
        @JvmField val includeRange: Boolean,
        @JvmField val rangeStart: Timestamp,
        @JvmField val rangeEnd: Timestamp,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * The WHERE joins four clauses with OR. Both flags true passes every game; startTime >=
         * rangeStart with includeRange keeps games from the start onward; startTime < rangeEnd
         * with includeAll keeps games before the end; the last clause keeps the half-open window.
         * With both flags false, a rangeStart of 1000 and a rangeEnd of 2000 as encoded longs, a
         * game starting at 1500 passes and one at 2000 does not. GROUP BY gives one row per player
         * and game, HAVING MAX(round) drops a group whose highest round is 0 or NULL, and rows
         * come out highest score first.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(
                        identifier = 2096919768,
                        sql =
                        """
            |SELECT
            |    wizardPlayer.name AS playerName,
            |    wizardPlayer.deleted AS playerDeleted,
            |    wizardPlayerGame.id,
            |    wizardPlayerGame.score,
            |    wizardPlayerGame.playerId,
            |    wizardPlayerGame.gameId
            |  FROM wizardPlayerGame
            |  JOIN wizardGame
            |    ON wizardPlayerGame.gameId = wizardGame.id
            |  JOIN wizardPlayer
            |    ON wizardPlayerGame.playerId = wizardPlayer.id
            |  WHERE (
            |    (? AND ?) OR
            |    (wizardGame.startTime >= ? AND ?) OR
            |    (wizardGame.startTime < ? AND ?) OR
            |    (wizardGame.startTime >= ? AND wizardGame.startTime < ?)
            |  )
            |  GROUP BY wizardPlayerGame.playerId, wizardPlayerGame.gameId
            |  HAVING MAX(wizardPlayerGame.round)
            |  ORDER BY wizardPlayerGame.score DESC
            """.trimMargin(),
                        parameters = 8,
                        mapper = mapper
                ) {
                    // Placeholders are bound in text order: 0-1 fill the first clause, 2-3 the
                    // second, 4-5 the third and 6-7 the fourth. includeAll (no start) is bound at 0
                    // and 5, includeRange (no end) at 1 and 3.
                    bindBoolean(0, includeAll)
                    bindBoolean(1, includeRange)
                    // The start and end bounds are both encoded with startTimeAdapter because
                    // every comparison is against wizardGame.startTime.
                    bindLong(2, gameAdapter.startTimeAdapter.encode(rangeStart))
                    bindBoolean(3, includeRange)
                    bindLong(4, gameAdapter.startTimeAdapter.encode(rangeEnd))
                    bindBoolean(5, includeAll)
                    bindLong(6, gameAdapter.startTimeAdapter.encode(rangeStart))
                    bindLong(7, gameAdapter.startTimeAdapter.encode(rangeEnd))
                }

        /**
         * Registers on all three joined tables, so a write that emits any of these names on the
         * same driver makes the leaderboard run again.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener(
                    "wizardPlayer",
                    "wizardPlayerGame",
                    "wizardGame",
                    listener = listener
            )
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener(
                    "wizardPlayer",
                    "wizardPlayerGame",
                    "wizardGame",
                    listener = listener
            )
        }

        override fun toString() = "WizardPlayerGame.sq:leaderboard"
    }

    /**
     * Holds one game id and returns all of that game's rows joined with player and game data,
     * ordered by round ascending, so the rows of all players for one round sit together.
     */
    inner class SelectAllPlayerGamesByIdQuery<out T : Any>(
        val gameId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * Unlike the ranged queries there is no GROUP BY, so each round of each player yields its
         * own row, and the game columns repeat on every row.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(
                        identifier = -647594734,
                        sql =
                        """
            |SELECT
            |  wizardPlayer.name AS playerName,
            |  wizardPlayer.deleted AS playerDeleted,
            |  wizardPlayer.color AS playerColor,
            |  wizardGame.startTime AS gameStartTime,
            |  wizardGame.endTime AS gameEndTime,
            |  wizardGame.playRoundsBackDown AS gamePlayRoundsBackDown,
            |  wizardGame.formula AS gameFormula,
            |  wizardPlayerGame.id,
            |  wizardPlayerGame.round,
            |  wizardPlayerGame.bids,
            |  wizardPlayerGame.tricks,
            |  wizardPlayerGame.score,
            |  wizardPlayerGame.gameId,
            |  wizardPlayerGame.playerId
            |FROM wizardPlayerGame
            |JOIN wizardGame
            |  ON wizardPlayerGame.gameId = wizardGame.id
            |JOIN wizardPlayer
            |  ON wizardPlayerGame.playerId = wizardPlayer.id
            |WHERE wizardPlayerGame.gameId = ?
            |ORDER BY wizardPlayerGame.round ASC
            """.trimMargin(),
            parameters = 1,
            mapper = mapper
        ) {
            bindString(0, gameId)
        }

        /**
         * Listens on all three tables because the player name, color and game fields in the result
         * come from the joins.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener(
                    "wizardPlayer",
                    "wizardGame",
                    "wizardPlayerGame",
                    listener = listener
            )
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener(
                    "wizardPlayer",
                    "wizardGame",
                    "wizardPlayerGame",
                    listener = listener
            )
        }

        override fun toString() = "WizardPlayerGame.sq:selectAllPlayerGamesById"
    }

    /**
     * Takes the same four filter values as LeaderboardQuery and binds them at the same indexes.
     */
    inner class SelectAllPlayerGamesQuery<out T : Any>(
        @JvmField val includeAll: Boolean,
        @JvmField val includeRange: Boolean,
        @JvmField val rangeStart: Timestamp,
        @JvmField val rangeEnd: Timestamp,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * The four OR clauses here have no outer parentheses, but since the WHERE holds no other
         * condition the result matches leaderboard's. Grouping also matches, but rows are ordered
         * by the game's endTime, newest first, instead of by score.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(
                        identifier = 15351072,
                        sql =
                        """
            |SELECT
            |  wizardPlayer.name AS playerName,
            |  wizardPlayer.deleted AS playerDeleted,
            |  wizardPlayer.color AS playerColor,
            |  wizardPlayerGame.score,
            |  wizardPlayerGame.gameId,
            |  wizardPlayerGame.playerId,
            |  wizardGame.playRoundsBackDown,
            |  wizardGame.formula
            |FROM wizardPlayerGame
            |JOIN wizardGame
            |  ON wizardPlayerGame.gameId = wizardGame.id
            |JOIN wizardPlayer
            |  ON wizardPlayerGame.playerId = wizardPlayer.id
            |WHERE
            |  (? AND ?) OR
            |  (wizardGame.startTime >= ? AND ?) OR
            |  (wizardGame.startTime < ? AND ?) OR
            |  (wizardGame.startTime >= ? AND wizardGame.startTime < ?)
            |GROUP BY wizardPlayerGame.playerId, wizardPlayerGame.gameId
            |  HAVING MAX(wizardPlayerGame.round)
            |ORDER BY wizardGame.endTime DESC
            """.trimMargin(),
            parameters = 8,
            mapper = mapper
        ) {
            // With includeAll true and includeRange false, clauses one and two are false and
            // clause three keeps every game starting before rangeEnd; clause four adds nothing
            // beyond that, so only the end bound applies.
            bindBoolean(0, includeAll)
            bindBoolean(1, includeRange)
            bindLong(2, gameAdapter.startTimeAdapter.encode(rangeStart))
            bindBoolean(3, includeRange)
            bindLong(4, gameAdapter.startTimeAdapter.encode(rangeEnd))
            bindBoolean(5, includeAll)
            bindLong(6, gameAdapter.startTimeAdapter.encode(rangeStart))
            bindLong(7, gameAdapter.startTimeAdapter.encode(rangeEnd))
        }

        /**
         * Uses the same three-table registration as LeaderboardQuery, so both ranged views refresh
         * on the same writes.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener(
                    "wizardPlayer",
                    "wizardPlayerGame",
                    "wizardGame",
                    listener = listener
            )
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener(
                    "wizardPlayer",
                    "wizardPlayerGame",
                    "wizardGame",
                    listener = listener
            )
        }

        override fun toString() = "WizardPlayerGame.sq:selectAllPlayerGames"
    }
}
