package tellelia

import sqldriver.DatabaseDriver
import sqlschema.MigrationCallback

public object SchemaMigrateAction {
  // Migrates step by step up to each callback's version, runs the callback, then finishes the rest.
  public suspend fun migrate(
    driver: DatabaseDriver,
    oldVersion: Long,
    newVersion: Long,
    vararg callbacks: MigrationCallback,
  ) {
    // The version the next migration step starts from.
    var lastVersion = oldVersion
    // Only callbacks in [oldVersion, newVersion) run. With old 1, new 5 and a callback at 3, this
    // migrates 1→4, runs the callback, then 4→5.
    callbacks
      .filter { callback -> oldVersion <= callback.version && callback.version < newVersion }
      .sortedBy { it.version }
      .forEach { callback ->
        SchemaMigrateInternalAction.migrateInternal(driver, lastVersion, callback.version + 1)
        callback.afterVersion.invoke(driver)
        lastVersion = callback.version + 1
      }
    if (lastVersion < newVersion) {
      SchemaMigrateInternalAction.migrateInternal(driver, lastVersion, newVersion)
    }
  }
}
