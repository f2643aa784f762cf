/*
 * Reads and writes the wizardGame table through one SqlDriver, using the shared gameAdapter to
 * turn times into longs and the formula into text on write, and to decode them on read. Every
 * write awaits the driver and then calls notifyQueries with "wizardGame", the same table name that
 * byIds listens on, so live queries run again after each change. byIds differs from the fixed
 * queries because its SQL is rebuilt on each run to fit the length of the id list.
 */
package app.wizard2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

class WizardGameQueries(
    driver: SqlDriver,
    @JvmField val gameAdapter: WizardGame.Adapter
) : TransacterImpl(driver) {

    /**
     * Builds a new query object on each call, and its SQL is made at execution time with one
     * placeholder per id, so three ids give three placeholders.
     */
    fun byIds(id: List<String>): Query<WizardGame> = GameByIdsQuery(id, WizardGameRowMapper(gameAdapter, this))

    /** Every stored game, for the export. */
    fun selectAll(): Query<WizardGame> = Query(
        -1567914223,
        arrayOf("wizardGame"),
        driver,
        "WizardGame.sq",
        "selectAll",
        """
        |SELECT wizardGame.id, wizardGame.startTime, wizardGame.endTime, wizardGame.playRoundsBackDown, wizardGame.formula
        |  FROM wizardGame
        """.trimMargin(),
        WizardGameRowMapper(gameAdapter, this),
    )

    /**
     * The end time of the game that ended last; no row without games.
     */
    fun latestEndTime(): Query<Instant> = Query(
        -1108270591,
        arrayOf("wizardGame"),
        driver,
        "WizardGame.sq",
        "latestEndTime",
        """
        |SELECT wizardGame.endTime
        |  FROM wizardGame
        |  ORDER BY endTime DESC
        |  LIMIT 1
        """.trimMargin(),
    ) { cursor ->
        gameAdapter.endTimeAdapter.decode(cursor.getLong(0)!!)
    }

    /**
     * Returns the row count the driver reports, and notifies only after the delete has completed,
     * so queries that run again see the emptied table.
     */
    suspend fun deleteAll(): Long {
        val result = driver.execute(
            identifier = 415187442,
            sql = """DELETE FROM wizardGame""",
            parameters = 0
        ).await()
        notifyQueries(415187442) { emit ->
            emit("wizardGame")
        }
        return result
    }

    /**
     * Deletes only from wizardGame, so rows in wizardPlayerGame for the same game stay until
     * WizardPlayerGameQueries.deleteByGameId removes them. An unknown id deletes nothing, but
     * listeners are still notified.
     */
    suspend fun deleteById(id: String): Long {
        val result = driver.execute(
            identifier = -14049887,
            sql = """
                |DELETE FROM wizardGame
                |WHERE id = ?
                """.trimMargin(),
            parameters = 1,
        ) {
            bindString(0, id)
        }.await()
        notifyQueries(-14049887) { emit ->
            emit("wizardGame")
        }
        return result
    }

    /**
     * When the new row breaks a primary-key or uniqueness constraint, SQLite's INSERT OR REPLACE
     * deletes the clashing row first instead of failing.
     */
    suspend fun insertOrReplace(wizardGame: WizardGame): Long {
        val result = driver.execute(
            identifier = -1319464781,
            sql = """
                |INSERT OR REPLACE INTO wizardGame (id, startTime, endTime, playRoundsBackDown, formula)
                |VALUES (?, ?, ?, ?, ?)
                """.trimMargin(),
            parameters = 5,
        ) {
            bindString(0, wizardGame.id)
            bindLong(1, gameAdapter.startTimeAdapter.encode(wizardGame.startTime))
            // endTime is nullable: a game without one stores NULL, and any other game stores the
            // adapter's encoded long.
            bindLong(2, wizardGame.endTime?.let { gameAdapter.endTimeAdapter.encode(it) })
            bindBoolean(3, wizardGame.playRoundsBackDown)
            bindString(4, gameAdapter.formulaAdapter.encode(wizardGame.formula))
        }.await()
        notifyQueries(-1319464781) { emit ->
            emit("wizardGame")
        }
        return result
    }

    inner class GameByIdsQuery<out T : Any>(
        val id: List<String>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {

        /**
         * identifier is null because the SQL text changes with id.size, so no single prepared
         * statement fits every call.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = null,
                sql = """
            |SELECT wizardGame.id, wizardGame.startTime, wizardGame.endTime, wizardGame.playRoundsBackDown, wizardGame.formula
            |  FROM wizardGame
            |  WHERE id IN ${createArguments(count = id.size)}
            """.trimMargin(),
                parameters = id.size,
                mapper = mapper,
            ) {
                // One placeholder per id, bound in list order
                id.forEachIndexed { index, value ->
                    bindString(index, value)
                }
            }

        /**
         * Registers on wizardGame, the name that every write in this class emits, so the result
         * runs again after inserts and deletes.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("wizardGame", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("wizardGame", listener = listener)
        }

        override fun toString() = "WizardGame.sq:byIds"
    }
}
