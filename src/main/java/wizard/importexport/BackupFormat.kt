/*
 * Fixed entry names inside a backup ZIP, as compile-time constants usable from Kotlin and Java.
 */
package wizard.importexport

/**
 * The entries of a backup ZIP. Each holds UTF-8 JSON (the uuid entry plain text).
 */
object BackupFormat {
  const val UUID = "uuid.txt"
  const val GAMES = "games.json"
  const val PLAYERS = "players.json"
  const val PLAYER_GAMES = "player_games.json"
  const val PREFERENCES = "preferences.json"
}
