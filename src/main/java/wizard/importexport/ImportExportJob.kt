/*
 * Restores exported game data into the database and can also apply exported preferences. The three
 * JSON lists are all decoded before any write, so a decoding failure throws before the transaction
 * starts. Games, players and player-game rows are then written in one transaction with
 * insert-or-replace, so rows whose ids already exist are overwritten. The preference step runs
 * afterwards and alone decides the returned flag.
 */
package wizard.importexport

import app.state.WizardState
import app.wizard2.WizardGame
import app.wizard2.WizardGameDto
import app.wizard2.WizardJson
import app.wizard2.WizardPlayer
import app.wizard2.WizardPlayerDto
import app.wizard2.WizardPlayerGame
import app.wizard2.WizardPlayerGameDto
import app.wizard2.WizardPreferences
import app.wizard2.WizardPreferencesUpdater
import app.wizard2.WizardPreferencesDto
import db.suspendTransaction
import formatting.DisplayDefaults
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.datetime.Instant
import timber.log.Timber

class ImportExportJob(
    private val importData: ImportData,
    private val context: WizardState,
) {
    /**
     * Returns true only when preferences were present, decoded and applied; a failed preference
     * read is logged and returns false, and the data written above stays in place.
     */
    suspend fun run(): Boolean {
        val games = WizardJson.json.decodeFromString(
            ListSerializer(WizardGameDto.Companion.serializer()),
            importData.games,
        )
        val players = WizardJson.json.decodeFromString(
            ListSerializer(WizardPlayerDto.Companion.serializer()),
            importData.players,
        )
        val playerGames = WizardJson.json.decodeFromString(
            ListSerializer(WizardPlayerGameDto.Companion.serializer()),
            importData.playerGames,
        )

        Timber.tag("WizardImportExport")
            .d("Importing ${importData.uuid} -> games=${games.size}, players=${players.size}, playerGames=${playerGames.size}")

        // Games go first, then players, then the rows linking them; e.g. an export with 2 games, 3
        // players and 6 player-game rows makes 11 upserts in this one transaction.
        suspendTransaction(context.database) {
            // Start and end times arrive as epoch milliseconds and are turned into Instant values
            // here.
            games.forEach { g ->
                context.database.gameQueries.insertOrReplace(
                    WizardGame(
                        g.id,
                        Instant.fromEpochMilliseconds(g.startTime),
                        Instant.fromEpochMilliseconds(g.endTime),
                        g.playRoundsBackDown,
                        g.formula,
                    ),
                )
            }

            players.forEach { p ->
                context.database.playerQueries.insertOrReplace(
                    WizardPlayer(
                        p.color,
                        p.id,
                        p.name,
                        p.deleted,
                        p.archived,
                    ),
                )
            }

            playerGames.forEach { pg ->
                context.database.playerGameQueries.insertOrReplace(
                    WizardPlayerGame(
                        pg.playerGameId,
                        pg.playerId,
                        pg.gameId,
                        pg.bids,
                        pg.tricks,
                        pg.score,
                        pg.round,
                    ),
                )
            }
        }

        var settingsUpdated = false

        // Optionally restore preferences if present in export.
        DisplayDefaults.normalize(importData.preferencesJson)?.let { raw ->
            try {
                // Reached only when normalize gives a non-null string; any Throwable from decoding
                // or from the update is caught below, so a preference problem never fails the
                // import.
                val prefs = WizardJson.json.decodeFromString(
                    WizardPreferencesDto.Companion.serializer() as DeserializationStrategy<WizardPreferences>,
                    raw,
                )
                WizardPreferencesUpdater.update(context.settings, prefs, context.clock)
                settingsUpdated = true
            } catch (t: Throwable) {
                Timber.tag("WizardImportExport").i(t, "Could not read preferencesJson")
            }
        }

        return settingsUpdated
    }
}
