/*
 * Builds one query object per table over a shared SqlDriver and its column adapters. It also
 * exposes the schema that drivers use to create or upgrade the database file. The player-game
 * queries are the only ones given all three adapters. Because it extends SuspendingTransacterImpl,
 * calls on the three query objects can be grouped into one transaction.
 */
package app.wizard2

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlinx.coroutines.runBlocking
import tellelia.SchemaCreateAction
import tellelia.SchemaMigrateAction

/**
 * The app's SQLite database: finished games (wizardGame), players (wizardPlayer) and one row per
 * player and round of each game (wizardPlayerGame).
 */
class WizardDatabase(
  driver: SqlDriver,
  wizardGameAdapter: WizardGame.Adapter,
  wizardPlayerAdapter: WizardPlayer.Adapter,
  wizardPlayerGameAdapter: WizardPlayerGame.Adapter,
) : SuspendingTransacterImpl(driver) {
  val gameQueries: WizardGameQueries = WizardGameQueries(driver, wizardGameAdapter)
  val playerQueries: WizardPlayerQueries = WizardPlayerQueries(driver, wizardPlayerAdapter)
  val playerGameQueries: WizardPlayerGameQueries =
    WizardPlayerGameQueries(driver, wizardGameAdapter, wizardPlayerAdapter, wizardPlayerGameAdapter)

  /**
   * Version 5. The statements of tellelia run on the driver's own thread; the Android driver
   * executes them synchronously.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Drivers compare this number with the version stored in the database file to choose between
    // create and migrate. It has to be raised whenever a migration step is added.
    override val version: Long = 5

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // runBlocking turns the suspending create into the synchronous call that SqlSchema requires,
      // blocking the calling thread until it finishes.
      runBlocking { SchemaCreateAction.create(driver) }
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // The version range and the AfterVersion callbacks are passed through unchanged, with the
      // callbacks spread back into a vararg.
      runBlocking { SchemaMigrateAction.migrate(driver, oldVersion, newVersion, *callbacks) }
      return QueryResult.Unit
    }
  }
}
