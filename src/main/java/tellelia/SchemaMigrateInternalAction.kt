/*
 * Applies numbered schema steps in ascending order. Step N runs when oldVersion <= N < newVersion,
 * so a range of 2 to 4 runs steps 2 and 3 only. Each step adds tables or columns, so a step that
 * runs twice on the same database fails.
 */
package tellelia

import app.cash.sqldelight.db.SqlDriver

public object SchemaMigrateInternalAction {
  public suspend fun migrateInternal(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
  ) {
    // Step 1 rebuilds wizardPlayerGame through a copy, leaving it matching the definition
    // SchemaCreateAction creates.
    if (oldVersion <= 1 && newVersion > 1) {
      driver.execute(
        identifier = null,
        sql =
            """
            |CREATE TABLE wizardPlayerGame2 (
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
      // The insert is positional, so the selected columns must stay in the same order as
      // wizardPlayerGame2's. Old rows with a null in any of these columns fail the NOT NULL
      // checks.
      driver.execute(
        identifier = null,
        sql =
            """
            |INSERT INTO wizardPlayerGame2
            |SELECT id, playerId, gameId, bids, tricks, score, round FROM wizardPlayerGame
            """.trimMargin(),
        parameters = 0,
      )
      // The drop comes only after the copy, so every row is kept.
      driver.execute(
        identifier = null,
        sql =
            """
            |DROP TABLE wizardPlayerGame
            """.trimMargin(),
        parameters = 0,
      )
      // The copy takes the original name, so queries that name wizardPlayerGame keep working.
      driver.execute(
        identifier = null,
        sql =
            """
            |ALTER TABLE wizardPlayerGame2 RENAME TO wizardPlayerGame
            """.trimMargin(),
        parameters = 0,
      )
    }
    // SQLite needs a default to add a NOT NULL column, so existing games get 0.
    if (oldVersion <= 2 && newVersion > 2) {
      driver.execute(
        identifier = null,
        sql =
            """
            |ALTER TABLE wizardGame ADD COLUMN playRoundsBackDown INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
        parameters = 0,
      )
    }
    // Existing games get the formula 'STANDARD'.
    if (oldVersion <= 3 && newVersion > 3) {
      driver.execute(
        identifier = null,
        sql =
            """
            |ALTER TABLE wizardGame ADD COLUMN formula TEXT NOT NULL DEFAULT 'STANDARD'
            """.trimMargin(),
        parameters = 0,
      )
    }
    // Existing players get archived set to 0.
    if (oldVersion <= 4 && newVersion > 4) {
      driver.execute(
        identifier = null,
        sql =
            """
            |ALTER TABLE wizardPlayer ADD COLUMN archived INTEGER NOT NULL DEFAULT 0
            """.trimMargin(),
        parameters = 0,
      )
    }
  }
}
