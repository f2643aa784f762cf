/*
 * Builds the app's shared objects from a SQL driver, a settings factory, a config and a
 * notification scheduler, and hands them out as fields. The first init block opens the database,
 * turns on foreign key checks and then builds the repository, the preferences store, the session
 * cache and the wizard state. Kotlin runs property initializers and init blocks top to bottom, so
 * reviewPrompt and the night mode tracking run after settingsStore exists. Finishing a game writes
 * it through the repository and then clears it from settings, and a play-again trigger stores a
 * time and schedules a notification.
 */
package app.wizard2

import app.core.AppConfig
import app.core.BaseContainer
import feature.wizard.currentgame.CurrentWizardGame
import app.logging.DefaultLogger
import app.logging.Logger
import app.nightmode.NightModeProvider
import app.nightmode.NightModeTracker
import com.vanniktech.feature.notifications.LocalNotificationsScheduler
import app.review.ReviewPrompt
import app.session.SessionCache
import app.state.WizardState
import app.theme.CustomTabColors
import app.cash.sqldelight.db.SqlDriver
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class AppContainer(driver: SqlDriver, settingsFactory: SharedPreferencesSettings.Factory, override val config: AppConfig, tracker: LocalNotificationsScheduler) : BaseContainer() {
    @JvmField val bannerAdUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField val interstitialAdUnitId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    override val logger: Logger = DefaultLogger
    override val triggerProvider: Clock = Clock.System
    @JvmField val tracker: LocalNotificationsScheduler = tracker
    @JvmField val repository: GameRepository
    @JvmField val settingsStore: SettingsWizardPreferences
    override val sessionCache: SessionCache
    @JvmField val wizardState: WizardState

    init {
        val database = WizardDatabase(driver, WizardGame.Adapter(), WizardPlayer.Adapter(), WizardPlayerGame.Adapter())
        // SQLite leaves foreign key checks off by default for each connection, so they are enabled
        // here before the repository gets to use the database.
        driver.execute(null, "PRAGMA foreign_keys=ON", 0)
        repository = GameRepository(Dispatchers.IO, database, triggerProvider)
        // A null name is the default shared preferences file, "<package>_preferences".
        settingsStore = SettingsWizardPreferences(settingsFactory.create(null))
        sessionCache = SessionCache(settingsFactory.create(null), triggerProvider)
        wizardState = WizardState(database, settingsStore, triggerProvider)
    }

    @JvmField val minPlayers = 2
    @JvmField val maxPlayers = 15
    /**
     * Reads settingsStore, so this must stay below the init block that assigns it.
     */
    @JvmField val reviewPrompt: ReviewPrompt = ReviewPrompt(triggerProvider, settingsStore)
    
    init {
        NightModeTracker.track(settingsStore.nightMode)
    }

    
    /**
     * Returns the same settingsStore object on each read, not a copy.
     */
    override val wizardPreferences: WizardPreferences get() = settingsStore
    override fun themedTabColors(nightModeProvider: NightModeProvider): CustomTabColors =
        CustomTabColors(
            0xff363636.toInt(),
            nightModeProvider.isNightMode(),
            settingsStore.color,
            settingsStore.isOled,
            settingsStore.toolbarColor
        )


    suspend fun finishCurrentGame(): CurrentWizardGame {
        // Precondition: a current game must be set, or the !! throws a NullPointerException before
        // anything is written.
        val currentWizardGame = settingsStore.currentGame!!
        withContext(repository.dispatcher) {
            writeFinishedGame(currentWizardGame, repository)
        }
        // Cleared only after the write has finished, so if writeFinishedGame throws, the current
        // game stays stored.
        settingsStore.setCurrentGame(null)
        return currentWizardGame
    }

    fun triggerPlayAgain(source: String, trigger: Instant?) {
        logger.log("PlayAgain", "Triggering with $trigger")
        // A null trigger means now, read from triggerProvider.
        val withTrigger = trigger ?: triggerProvider.now()
        settingsStore.setPlayAgainTrigger(withTrigger)
        tracker.schedule("play again trigger")
    }
}
