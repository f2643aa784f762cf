/*
 * Upgrades from oldVersion to newVersion in slices split at each AfterVersion callback.
 * lastVersion marks where the next internal run starts, so each numbered step runs once.
 */
package tellelia

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.AfterVersion

public object SchemaMigrateAction {
  // Migrates step by step up to each callback's version, runs the callback, then finishes the rest.
  public suspend fun migrate(
    driver: SqlDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: AfterVersion,
  ) {
    var lastVersion = oldVersion
    // Example: old 1, new 5, callback afterVersion 2 runs migrateInternal(1, 3), then the
    // callback, then migrateInternal(3, 5). Callbacks outside [oldVersion, newVersion) are
    // skipped.
    callbacks
      .filter { callback -> oldVersion <= callback.afterVersion && callback.afterVersion < newVersion }
      .sortedBy { it.afterVersion }
      .forEach { callback ->
        SchemaMigrateInternalAction.migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block.invoke(driver)
        lastVersion = callback.afterVersion + 1
      }
    // False when the last callback already reached newVersion.
    if (lastVersion < newVersion) {
      SchemaMigrateInternalAction.migrateInternal(driver, lastVersion, newVersion)
    }
  }
}
