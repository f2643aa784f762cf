/*
 * Runs the SQL for the wizardPlayer table through a SqlDriver: read methods return Query objects
 * that turn each cursor row into a WizardPlayer, and suspending write methods run one statement,
 * await its affected-row count and then notify listeners. Every read decodes the stored color
 * through wizardPlayerAdapter.colorAdapter, and the writes that store a color encode it the same
 * way. The deleted and archived flags are stored as 1 or 0 and read back as true only when the
 * value is exactly 1. Every query registers its listeners under "wizardPlayer", which is the table
 * name each write emits. Writes can be grouped through the transaction support inherited from
 * SuspendingTransacterImpl.
 */
package app.wizard2

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class WizardPlayerQueries(
  driver: SqlDriver,
  @JvmField val wizardPlayerAdapter: WizardPlayer.Adapter
) : SuspendingTransacterImpl(driver) {
  /**
   * Returns every row, including rows flagged deleted or archived. The name column is read as
   * nullable and then forced non-null with !!, so mapping a row whose name is NULL throws.
   */
  fun selectAll(): Query<WizardPlayer> {
    val mapper = { id_: String, name_: String?, color_: Int, deleted_: Boolean,
        archived_: Boolean ->
      WizardPlayer(
        color_, id_, name_!!, deleted_, archived_
      )
    }
    // The numeric identifier lets the driver reuse the prepared statement. The "wizardPlayer"
    // table array is what ties this query to the notifyQueries calls made by the write methods.
    return Query(
      -53940274,
      arrayOf("wizardPlayer"),
      driver,
      "WizardPlayer.sq",
      "all",
      """
      |SELECT wizardPlayer.id, wizardPlayer.name, wizardPlayer.color, wizardPlayer.deleted, wizardPlayer.archived
      |  FROM wizardPlayer
      """.trimMargin()
    ) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1),
        wizardPlayerAdapter.colorAdapter.decode(cursor.getLong(2)!!),
        cursor.getLong(3)!! == 1L,
        cursor.getLong(4)!! == 1L
      )
    }
  }

  /**
   * Builds the same IN query as selectByIds but takes a List. Rows are mapped through
   * toWizardPlayer, which reads the name with !! as well.
   */
  fun byIds(ids: List<String>): Query<WizardPlayer> = ByIdsQuery(ids) { cursor -> cursor.toWizardPlayer() }

  /**
   * Because of LIMIT 1 the result has at most one row, and an unknown id gives an empty result.
   */
  fun selectById(id: String): Query<WizardPlayer> = SelectByIdQuery(id) { cursor -> cursor.toWizardPlayer() }

  fun selectByIds(ids: Collection<String>): Query<WizardPlayer> = SelectByIdsQuery(ids) { cursor -> cursor.toWizardPlayer() }

  /**
   * Reads the five player columns in SELECT order, as selectAll does.
   */
  private fun SqlCursor.toWizardPlayer() = WizardPlayer(
    wizardPlayerAdapter.colorAdapter.decode(getLong(2)!!),
    getString(0)!!,
    getString(1)!!,
    getLong(3)!! == 1L,
    getLong(4)!! == 1L,
  )

  inner class ByIdsQuery<out T : Any>(
    public val ids: List<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: kotlin.Function1<SqlCursor, QueryResult<R>>):
        QueryResult<R> {
      // createArguments produces one placeholder per id, so three ids give three "?" marks inside
      // the IN list. Because the SQL text changes with the count, the identifier is null and the
      // statement is not cached.
      val idsIndexes = createArguments(count = ids.size)
      return driver.executeQuery(
        identifier = null,
        sql =
            """
      |SELECT wizardPlayer.id, wizardPlayer.name, wizardPlayer.color, wizardPlayer.deleted, wizardPlayer.archived
      |  FROM wizardPlayer
      |  WHERE id IN $idsIndexes
      """.trimMargin(),
        mapper = mapper,
        parameters = ids.size
      ) {
        // Bind positions are 0-based. The id at list index 0 goes to parameter 0, and parameters
        // must equal ids.size.
        ids.forEachIndexed { index, id ->
          bindString(index, id)
        }
      }
    }

    // Registering under "wizardPlayer" lets this query hear every write in this class, since each
    // write emits that name.
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wizardPlayer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wizardPlayer", listener = listener)
    }

    override fun toString(): String = "WizardPlayer.sq:byIds"
  }

  inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * The SQL here never changes, so a fixed identifier can be used to cache the statement, unlike
     * the IN queries.
     */
    override fun <R> execute(mapper: kotlin.Function1<SqlCursor, QueryResult<R>>):
        QueryResult<R> = driver.executeQuery(
      identifier = 266392609,
      sql =
          """
      |SELECT wizardPlayer.id, wizardPlayer.name, wizardPlayer.color, wizardPlayer.deleted, wizardPlayer.archived
      |  FROM wizardPlayer
      |  WHERE id = ?
      |  LIMIT 1
      """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      bindString(0, id)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("wizardPlayer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wizardPlayer", listener = listener)
    }

    override fun toString(): String = "WizardPlayer.sq:selectById"
  }

  inner class SelectByIdsQuery<out T : Any>(
    public val ids: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: kotlin.Function1<SqlCursor, QueryResult<R>>):
        QueryResult<R> {
      // The placeholder count has to match ids.size, the same number later passed as parameters.
      val idsIndexes = createArguments(count = ids.size)
      return driver.executeQuery(
        identifier = null,
        sql =
            """
      |SELECT wizardPlayer.id, wizardPlayer.name, wizardPlayer.color, wizardPlayer.deleted, wizardPlayer.archived
      |  FROM wizardPlayer
      |  WHERE id IN $idsIndexes
      """.trimMargin(),
        mapper = mapper,
        parameters = ids.size
      ) {
        // For a general Collection, iteration order decides which id goes to which position. IN
        // matching ignores that order, so the result is the same either way.
        ids.forEachIndexed { index, id ->
          bindString(index, id)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("wizardPlayer", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wizardPlayer", listener = listener)
    }

    override fun toString(): String = "WizardPlayer.sq:selectByIds"
  }

  /**
   * Keeps only rows whose deleted and archived flags are both 0. Names are sorted
   * case-insensitively and ties are broken by id. For example, "bob", "Alice" (id b) and "alice"
   * (id a) come out as alice(a), Alice(b), bob.
   */
  fun selectPlayable(): Query<WizardPlayer> {
    val mapper = { id_: String, name_: String?, color_: Int, deleted_: Boolean,
        archived_: Boolean ->
      WizardPlayer(
        color_, id_, name_!!, deleted_, archived_
      )
    }
    return Query(
      -1245531663,
      arrayOf("wizardPlayer"),
      driver,
      "WizardPlayer.sq",
      "playablePlayers",
      """
      |SELECT wizardPlayer.id, wizardPlayer.name, wizardPlayer.color, wizardPlayer.deleted, wizardPlayer.archived
      |  FROM wizardPlayer
      |  WHERE deleted = 0 AND archived = 0
      |  ORDER BY name COLLATE NOCASE ASC, id
      """.trimMargin()
    ) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1),
        wizardPlayerAdapter.colorAdapter.decode(cursor.getLong(2)!!),
        cursor.getLong(3)!! == 1L,
        cursor.getLong(4)!! == 1L
      )
    }
  }

  /**
   * INSERT OR REPLACE writes all five columns. When the table's constraints find a conflicting
   * row, that row is replaced as a whole, not merged with the new values.
   */
  suspend fun insertOrReplace(player: WizardPlayer): Long {
    val result = driver.execute(
      identifier = -40347678,
      sql =
          """
    |INSERT OR REPLACE INTO wizardPlayer (id, name, color, deleted, archived)
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(),
      parameters = 5
    ) {
      bindString(0, player.id)
      bindString(1, player.name)
      // The adapter encodes the color to an Int, which is widened to Long because the driver binds
      // integers as Long.
      bindLong(2, wizardPlayerAdapter.colorAdapter.encode(player.color).toLong())
      bindLong(3, if (player.deleted) 1L else 0L)
      bindLong(4, if (player.archived) 1L else 0L)
    }.await()
    // Notification happens only after await returns, so listeners are told once the statement has
    // finished. The method returns the affected-row count.
    notifyQueries(-40347678) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Removes the row for good. markDeleted, by contrast, only sets a flag and keeps the row.
   */
  suspend fun deleteById(id: String): Long {
    val result = driver.execute(
      identifier = -608029360,
      sql =
          """
    |DELETE FROM wizardPlayer
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, id)
    }.await()
    notifyQueries(-608029360) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Sets only the deleted flag. The row still appears in selectAll and the id queries, but
   * selectPlayable drops it. undelete sets the flag back to 0.
   */
  suspend fun markDeleted(id: String): Long {
    val result = driver.execute(
      identifier = 1986842919,
      sql = """
    |UPDATE wizardPlayer
    |  SET deleted = 1
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, id)
    }.await()
    notifyQueries(1986842919) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Clears the deleted flag. A row that is still archived stays out of selectPlayable.
   */
  suspend fun undelete(id: String): Long {
    val result = driver.execute(
      identifier = 67201595,
      sql = """
    |UPDATE wizardPlayer
    |  SET deleted = 0
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, id)
    }.await()
    notifyQueries(67201595) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Sets only the archived flag, which hides the row from selectPlayable just as deleted does.
   * unarchive clears it.
   */
  suspend fun archive(id: String): Long {
    val result = driver.execute(
      identifier = -1778419601,
      sql = """
    |UPDATE wizardPlayer
    |  SET archived = 1
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, id)
    }.await()
    notifyQueries(-1778419601) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  suspend fun unarchive(id: String): Long {
    val result = driver.execute(
      identifier = -1329576842,
      sql = """
    |UPDATE wizardPlayer
    |  SET archived = 0
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 1
    ) {
      bindString(0, id)
    }.await()
    notifyQueries(-1329576842) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Takes no parameters, so no binder block is passed. The returned count is the number of rows
   * removed.
   */
  suspend fun deleteAll(): Long {
    val result = driver.execute(
      identifier = 1642952803,
      sql =
          """
    |DELETE FROM wizardPlayer
    """.trimMargin(),
      parameters = 0
    ).await()
    notifyQueries(1642952803) { emit ->
      emit("wizardPlayer")
    }
    return result
  }

  /**
   * Changes only name and color, leaving the deleted and archived flags as they are. The parameter
   * order matches the placeholders: name, color, then id.
   */
  suspend fun updateNameAndColor(
    name: String?,
    color: Int,
    id: String
  ): Long {
    val result = driver.execute(
      identifier = -526159170,
      sql = """
    |UPDATE wizardPlayer
    |  SET name = ?, color = ?
    |  WHERE id = ?
    """.trimMargin(),
      parameters = 3
    ) {
      bindString(0, name)
      // The color is encoded here the same way insertOrReplace encodes it, so reads decode it
      // consistently.
      bindLong(1, wizardPlayerAdapter.colorAdapter.encode(color).toLong())
      bindString(2, id)
    }.await()
    notifyQueries(-526159170) { emit ->
      emit("wizardPlayer")
    }
    return result
  }
}
