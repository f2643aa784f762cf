/*
 * Reads every file entry of the ZIP into memory as UTF-8 text, keyed by its bare file name. The
 * backup parts are then picked out of that map by their BackupFormat names.
 */
package backup

import android.content.Context
import android.net.Uri
import wizard.importexport.BackupFormat
import wizard.importexport.ImportData
import wizard.importexport.WizardImport
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

/**
 * Reads a backup ZIP shared with or picked in the app. Throws FileNotFoundException when the file
 * can't be opened, ZipException for a broken ZIP and WizardImport.ImportException when an entry
 * that every backup has is missing. [kind] is the source of the file (1: shared or picked).
 */
class ZipImport(
  private val context: Context,
  private val kind: Int,
  private val uri: Uri,
) : Callable<ImportData> {
  override fun call(): ImportData {
    val entries = mutableMapOf<String, String>()
    // openInputStream can return null for some providers, and that case is treated the same as a
    // file that cannot be opened.
    val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    // use closes the ZipInputStream, and with it the underlying stream, even when reading throws.
    ZipInputStream(input).use { zip ->
      while (true) {
        val entry = zip.nextEntry ?: break
        if (!entry.isDirectory) {
          // Only the text after the last slash is kept, so "dir/x.json" and "x.json" both land
          // under "x.json". A later entry with the same name replaces an earlier one.
          entries[entry.name.substringAfterLast('/')] = zip.readBytes().toString(Charsets.UTF_8)
        }
      }
    }

    fun required(name: String) = entries[name] ?: throw WizardImport.ImportException("$name is missing")

    // A missing uuid becomes an empty string and missing preferences become null. The other three
    // entries go through required and throw when absent.
    return ImportData(
      uuid = entries[BackupFormat.UUID].orEmpty(),
      games = required(BackupFormat.GAMES),
      players = required(BackupFormat.PLAYERS),
      playerGames = required(BackupFormat.PLAYER_GAMES),
      preferencesJson = entries[BackupFormat.PREFERENCES],
    )
  }
}
