/*
 * Callback run once the user confirms a restart. It reads the stored current game from the app
 * container, builds a new game from it and hands that to the activity. When no game is stored,
 * nothing happens.
 */
package wizard;

import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import feature.wizard.currentgame.CurrentWizardGame;

import helpers.ListHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirmed restart of the current game: the same players, formula and back-down setting start
 * over at round 1 with empty rounds, and the screen shows (and stores) the new game.
 */
public final class RestartConfirmation implements Function0<Unit> {
    public final WizardCurrentGameActivity activity;

    public RestartConfirmation(WizardCurrentGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        AppContainer appContainer = WizardUtils.appComponent(activity);
        CurrentWizardGame game = appContainer.settingsStore.getCurrentGame();
        if (game != null) {
            // The start time is the trigger provider's current instant, not the old start time.
            // The rounds come from defaultPlayerGames for the same round count and players, so no
            // earlier result survives.
            CurrentWizardGame restarted = new CurrentWizardGame(game.playRoundsBackDown, game.formula, appContainer.getTriggerProvider().now(), game.players, game.maxRounds, ListHelper.defaultPlayerGames(game.maxRounds, game.players));
            activity.bindGame(restarted);
        }
        return Unit.INSTANCE;
    }
}
