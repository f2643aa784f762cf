/*
 * export shows a progress dialog, runs write on the io scheduler, then on the main thread
 * dismisses the dialog and shares the file through a chooser; errors go to a callback that holds
 * the dialog. write reads the tables, narrows them to one player's games if asked, and stores each
 * part as JSON in a ZIP entry.
 */
package transfer

import android.content.Intent
import app.ui.BaseActivity
import app.ui.ContextExtensionsKt
import app.ui.ProgressDialog
import app.wizard2.WizardGameDto
import app.wizard2.WizardGameStatement
import app.wizard2.WizardJson
import app.wizard2.WizardPlayerDto
import app.wizard2.WizardPlayerGameDto
import app.wizard2.WizardPreferencesDto
import app.wizard2.WizardUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import wizard.importexport.BackupFormat
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes a backup ZIP (the games, players, rounds and preferences; see BackupFormat) into the cache
 * and offers it to share. With a player id only the games of that player and their players go in.
 */
class ExportHelper {
  @JvmOverloads
  fun export(activity: BaseActivity, playerId: String? = null, now: Instant = Clock.System.now()): Disposable {
    val dialog = ProgressDialog.Factory.show(activity)
    val onError = WizardGameStatement(dialog, 2, activity)
    // fromCallable defers write until subscription; disposing the returned Disposable before the
    // end drops the share step.
    return Single.fromCallable { write(activity, playerId, now) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ file ->
        dialog.dismiss()
        // The type tells the chooser that a ZIP is shared, and the grant flag lets the picked app
        // read the file URI.
        val intent = Intent(Intent.ACTION_SEND)
          .setType("application/zip")
          .putExtra(Intent.EXTRA_STREAM, ContextExtensionsKt.getFileUri(activity, file))
          .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
      }, { onError.invoke(it) })
  }

  private fun write(activity: BaseActivity, playerId: String?, now: Instant): File {
    val container = WizardUtils.appComponent(activity)
    val database = container.repository.database
    // Null when exporting everything; otherwise the ids of the games the player took part in, used
    // by the filters below.
    val gameIds = playerId?.let { database.playerGameQueries.gameIdsByPlayerId(it).executeAsList().toSet() }
    // Keeps every row of those games, the other players' rows too, so each game is exported whole.
    val playerGames = database.playerGameQueries.selectAll().executeAsList().filter { gameIds == null || it.gameId in gameIds }
    // Taken from the kept rows, so the player's co-players are included.
    val playerIds = playerGames.map { it.playerId }.toSet()
    val games = database.gameQueries.selectAll().executeAsList().filter { gameIds == null || it.id in gameIds }
    // Without a player id every player is kept, even one with no rows.
    val players = database.playerQueries.selectAll().executeAsList().filter { gameIds == null || it.id in playerIds }

    val settings = container.settingsStore
    val preferences = WizardPreferencesDto().apply {
      uuid = settings.uuid
      nightMode = settings.nightMode
      toolbarColor = settings.toolbarColor
      color = settings.color
      gameConfiguration = settings.wizardGameConfiguration
      textSize = settings.textSize
      currentGame = settings.currentGame
      shouldPayForFilteringInvocations = settings.shouldPayForFilteringInvocations
      playAgainTrigger = settings.playAgainTrigger
    }

    val json = WizardJson.json
    // linkedMapOf keeps insertion order, so the entries go into the ZIP in this order.
    val entries = linkedMapOf(
      BackupFormat.UUID to settings.uuid,
      BackupFormat.GAMES to json.encodeToString(
        ListSerializer(WizardGameDto.Companion.serializer()),
        games.map { WizardGameDto(it.id, it.startTime.toEpochMilliseconds(), it.endTime.toEpochMilliseconds(), it.playRoundsBackDown, it.formula) },
      ),
      BackupFormat.PLAYERS to json.encodeToString(
        ListSerializer(WizardPlayerDto.Companion.serializer()),
        players.map { WizardPlayerDto(it.color, it.id, it.name, it.deleted, it.archived) },
      ),
      BackupFormat.PLAYER_GAMES to json.encodeToString(
        ListSerializer(WizardPlayerGameDto.Companion.serializer()),
        playerGames.map { WizardPlayerGameDto(it.playerGameId, it.playerId, it.gameId, it.bids, it.tricks, it.score, it.round) },
      ),
      BackupFormat.PREFERENCES to json.encodeToString(WizardPreferencesDto.Companion.serializer(), preferences),
    )

    val directory = File(activity.cacheDir, "exports").apply { mkdirs() }
    // Example: now 1234 ms after the epoch gives wizard-1234.zip.
    val file = File(directory, "wizard-${now.toEpochMilliseconds()}.zip")
    // use closes the stream even when a write throws; the error then reaches onError.
    ZipOutputStream(file.outputStream()).use { zip ->
      entries.forEach { (name, content) ->
        zip.putNextEntry(ZipEntry(name))
        // Every entry is the UTF-8 bytes of its text; the UUID entry holds the uuid itself, not
        // JSON.
        zip.write(content.toByteArray(Charsets.UTF_8))
        zip.closeEntry()
      }
    }
    return file
  }
}
