/*
 * Builds the current schema on an empty database with three CREATE TABLE statements. The tables
 * already include the columns that SchemaMigrateInternalAction adds in later steps
 * (playRoundsBackDown, formula, archived), with the same defaults. A fresh install therefore ends
 * up with the same columns as a fully migrated one.
 */
package tellelia

import app.cash.sqldelight.db.SqlDriver

public object SchemaCreateAction {
  /**
   * There is no IF NOT EXISTS, so a database that already holds any of these tables makes the
   * matching statement fail. Each call passes identifier null and parameters 0, so nothing is
   * bound.
   */
  public suspend fun create(driver: SqlDriver) {
    driver.execute(
      identifier = null,
      sql =
          """
          |CREATE TABLE wizardGame (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  startTime INTEGER NOT NULL,
          |  endTime INTEGER NOT NULL,
          |  playRoundsBackDown INTEGER NOT NULL DEFAULT 0,
          |  formula TEXT NOT NULL DEFAULT 'STANDARD'
          |)
          """.trimMargin(),
      parameters = 0,
    )
    // The deleted and archived columns default to 0, so inserts may leave them out.
    driver.execute(
      identifier = null,
      sql =
          """
          |CREATE TABLE wizardPlayer (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  color INTEGER NOT NULL,
          |  deleted INTEGER NOT NULL DEFAULT 0,
          |  archived INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
      parameters = 0,
    )
    // Created last; its playerId and gameId foreign keys name the two tables above.
    driver.execute(
      identifier = null,
      sql =
          """
          |CREATE TABLE wizardPlayerGame (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  playerId TEXT NOT NULL,
          |  gameId TEXT NOT NULL,
          |  bids INTEGER NOT NULL,
          |  tricks INTEGER NOT NULL,
          |  score INTEGER NOT NULL,
          |  round INTEGER NOT NULL,
          |  FOREIGN KEY (playerId) REFERENCES wizardPlayer(id),
          |  FOREIGN KEY (gameId) REFERENCES wizardGame(id)
          |)
          """.trimMargin(),
      parameters = 0,
    )
  }
}
