package app.wizard2

import app.core.AppConfig
import app.core.BaseContainer
import feature.wizard.currentgame.CurrentWizardGame
import app.logging.DefaultLogger
import app.logging.Logger
import app.nightmode.NightModeProvider
import app.nightmode.NightModeSwitch
import app.notifications.NotificationsScheduler
import app.review.ReviewPrompt
import app.session.SessionCache
import app.state.WizardState
import app.theme.TabColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class AppContainer(driver: f1.k_2, settingsFactory: b4.c_2.a_2, override val config: AppConfig, tracker: NotificationsScheduler) : BaseContainer() {
    val bannerAdUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    val interstitialAdUnitId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    override val logger: Logger = DefaultLogger
    override val triggerProvider: Clock = Clock.System
    val tracker: NotificationsScheduler = tracker
    val repository: GameRepository
    val settingsStore: SettingsStore
    override val sessionCache: SessionCache
    val wizardState: WizardState

    init {
        val database = WizardDatabase(driver, WizardGame.Adapter(), PlayerRecord.Adapter(), WizardPlayerGame.Adapter())
        driver.b(null, "PRAGMA foreign_keys=ON", null)
        repository = GameRepository(Dispatchers.IO, database, triggerProvider)
        val appContext = settingsFactory.a
        // "<package>_preferences" is the default shared preferences file.
        settingsStore = SettingsStore(b4.c_2(appContext.getSharedPreferences(appContext.packageName + "_preferences", 0)))
        // Reads the same preferences file as settingsStore above.
        sessionCache = SessionCache(b4.c_2(appContext.getSharedPreferences(appContext.packageName + "_preferences", 0)), triggerProvider)
        wizardState = WizardState(database, settingsStore, triggerProvider)
    }

    val minPlayers = 2
    val maxPlayers = 15
    val reviewPrompt: ReviewPrompt = ReviewPrompt(triggerProvider, settingsStore)
    
    /**
     * Initializers and init blocks run top to bottom, so settingsStore is already assigned here.
     */
    init {
        NightModeSwitch.update(settingsStore.nightMode2)
    }

    
    override val wizardPreferences: WizardPreferences get() = settingsStore
    override fun themedTabColors(nightModeProvider: NightModeProvider): TabColors =
        TabColors(
            0xff363636.toInt(),
            nightModeProvider.isNightMode(),
            settingsStore.brandColor,
            settingsStore.accentColor
        )


    /**
     * Requires a stored game; the !! throws if none is saved.
     */
    suspend fun currentWizardGame(): CurrentWizardGame {
        val currentWizardGame = settingsStore.currentWizardGame!!
        withContext(repository.scheduler) {
            currentWizardGameWriter(currentWizardGame, repository)
        }
        // Cleared only after the write returns, so if the write throws the game stays stored.
        settingsStore.currentWizardGame = null
        return currentWizardGame
    }

    fun triggerPlayAgain(source: String, trigger: Instant?) {
        logger.log("PlayAgain", "Triggering with $trigger")
        // A null trigger means the current time.
        val withTrigger = trigger ?: triggerProvider.now()
        settingsStore.playAgainTrigger = withTrigger
        tracker.schedule("play again trigger")
    }
}
