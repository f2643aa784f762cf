package wizard.importexport

/**
 * The content of a backup ZIP (also called WizardImportData): the install id it was made on, the
 * games, players and rounds as JSON lists, and the preferences as JSON when they were exported.
 */
data class ImportData(
  val uuid: String,
  val games: String,
  val players: String,
  val playerGames: String,
  val preferencesJson: String?,
)
