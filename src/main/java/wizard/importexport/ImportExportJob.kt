package wizard.importexport

import B0.o
import app.wizard2.PreferencesBinder
import app.wizard2.WizardGame
import app.wizard2.WizardGameDto
import app.wizard2.WizardJson
import app.wizard2.WizardPlayer
import app.wizard2.WizardPlayerDto
import app.wizard2.WizardPlayerGame
import app.wizard2.WizardPlayerGameDto
import app.wizard2.WizardPreferences
import app.wizard2.WizardPreferencesDto
import common.DisplayDefaults
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import time.Timestamp
import timber.log.Timber

class ImportExportJob(
    private val importData: ImportData,
    private val context: ImportContext,
) {
    suspend fun run(): Boolean {
        // All three lists are decoded before any insert, so malformed input throws before anything
        // is written.
        val games = WizardJson.json.decodeFromString(
            ListSerializer(WizardGameDto.serializer()),
            importData.games,
        )
        val players = WizardJson.json.decodeFromString(
            ListSerializer(WizardPlayerDto.serializer()),
            importData.players,
        )
        val playerGames = WizardJson.json.decodeFromString(
            ListSerializer(WizardPlayerGameDto.serializer()),
            importData.playerGames,
        )

        Timber.tag("WizardImportExport")
            .d("Importing ${importData.uuid} -> games=${games.size}, players=${players.size}, playerGames=${playerGames.size}")

        context.database.o {
            games.forEach { g ->
                context.database.gameDao.insert(
                    WizardGame(
                        id = g.id,
                        startTime = Timestamp.fromMillis(g.startTime),
                        endTime = Timestamp.fromMillis(g.endTime),
                        playRoundsBackDown = g.playRoundsBackDown,
                        formula = g.formula,
                    ),
                )
            }

            players.forEach { p ->
                context.database.playerDao.insert(
                    WizardPlayer(
                        color = p.color,
                        playerId = p.playerId,
                        playerName = p.playerName,
                        deleted = p.deleted,
                        archived = p.archived,
                    ),
                )
            }

            // These rows carry playerId and gameId, so they are inserted after the games and
            // players.
            playerGames.forEach { pg ->
                context.database.playerGameDao.insert(
                    WizardPlayerGame(
                        playerGameId = pg.playerGameId,
                        playerId = pg.playerId,
                        gameId = pg.gameId,
                        bids = pg.bids,
                        tricks = pg.tricks,
                        score = pg.score,
                        round = pg.round,
                    ),
                )
            }
        }

        // Only the preference restore affects the result; row imports do not.
        var settingsUpdated = false

        // Optionally restore preferences if present in export.
        DisplayDefaults.normalize(importData.preferencesJson)?.let { raw ->
            try {
                val prefs = WizardJson.json.decodeFromString(
                    WizardPreferencesDto.serializer() as DeserializationStrategy<WizardPreferences>,
                    raw,
                )
                PreferencesBinder.bindPreferences(context.settings, prefs, context.repository)
                settingsUpdated = true
            } catch (t: Throwable) {
                Timber.tag("WizardImportExport").i(t, "Could not read preferencesJson")
            }
        }

        return settingsUpdated
    }
}
