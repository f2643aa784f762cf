/*
 * Builds a database by hand in the shape of schema version 1, marks it as version 1, then reopens
 * the same file through the SQLDelight Android driver so the schema's migrations run on open. The
 * assertions read the rows back through the generated queries. They check both the values copied
 * over and the values given to columns that the version-1 tables lack.
 */
package app.wizard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import feature.wizard.currentgame.Formula;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WizardDatabaseTest {
  /** A database of version 1 opens at version 5 with its games, players and rounds kept. */
  @Test public void migratesFromVersionOne() {
    Context context = RuntimeEnvironment.getApplication();
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
    old.execSQL("CREATE TABLE wizardGame (id TEXT NOT NULL PRIMARY KEY, startTime INTEGER NOT NULL, endTime INTEGER NOT NULL)");
    old.execSQL("CREATE TABLE wizardPlayer (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, color INTEGER NOT NULL, deleted INTEGER NOT NULL DEFAULT 0)");
    old.execSQL("CREATE TABLE wizardPlayerGame (id TEXT NOT NULL PRIMARY KEY, playerId TEXT NOT NULL, gameId TEXT NOT NULL, bids INTEGER NOT NULL, tricks INTEGER NOT NULL, score INTEGER NOT NULL, round INTEGER NOT NULL)");
    old.execSQL("INSERT INTO wizardGame VALUES (?, ?, ?)", new Object[] {"g", 1_000L, 2_000L});
    old.execSQL("INSERT INTO wizardPlayer VALUES (?, ?, ?, ?)", new Object[] {"p", "Ann", 0xffff0000, 0});
    old.execSQL("INSERT INTO wizardPlayerGame VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] {"r", "p", "g", 1, 1, 30, 1});
    // The driver's open helper compares this user version with the schema's version to pick the
    // migrations to run; a file left at version 0 would be treated as new and created instead of
    // migrated.
    old.setVersion(1);
    old.close();

    AndroidSqliteDriver driver = new AndroidSqliteDriver(WizardDatabase.Schema.INSTANCE, context, "old.db");
    WizardDatabase database = new WizardDatabase(driver, new WizardGame.Adapter(), new WizardPlayer.Adapter(), new WizardPlayerGame.Adapter());
    // The one round row comes back joined with its player's name; formula, back-down and archived
    // have no version-1 column, so the STANDARD and false values asserted below come from the
    // migration.
    List<SelectAllPlayerGamesById> rounds = database.getPlayerGameQueries().selectAllPlayerGamesById("g").executeAsList();
    assertEquals(1, rounds.size());
    assertEquals("Ann", rounds.get(0).playerName);
    assertEquals(30, rounds.get(0).score);
    assertEquals(Formula.STANDARD, rounds.get(0).gameFormula);
    assertFalse(rounds.get(0).gamePlayRoundsBackDown);
    assertFalse(database.getPlayerQueries().selectById("p").executeAsOne().archived);
    driver.close();
  }
}
