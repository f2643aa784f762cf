/*
 * Starts a fresh current game from a finished one. onClick looks up the game's active player ids
 * and orders the players it finds by those ids. From them it derives the round count and blank
 * per-player games, stores the result as the current game, and opens the current-game screen with
 * a modal transition.
 */
package app.wizard2;

import android.content.Intent;
import android.view.View;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.TransitionType;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import converters.ModelConverter;

import feature.wizard.currentgame.CurrentWizardGame;

import helpers.ListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * "Play again" of a finished game in a list of games: a new current game with the same players
 * that still exist (in the game's order), the same formula and back-down setting, then the current
 * game opens. Like OpenCurrentGameAction, which does this from the game screen.
 */
public final class PlayAgainClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final HistoryGame game;
    public final int kind;

    public PlayAgainClickListener(BaseActivity activity, HistoryGame game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppContainer appComponent = WizardUtils.appComponent(activity);
        // Only the ids from activePlayerIds are looked up. getPlayersByIds blocks, so the query
        // runs on the thread handling the click.
        List<String> ids = (List<String>) game.activePlayerIds();
        List<WizardPlayer> found = appComponent.repository.getPlayersByIds(ids);
        ArrayList players = new ArrayList(found.size());
        // The repository returns the players in its own order; the game's order is kept.
        for (String id : ids) {
            for (WizardPlayer wizardPlayer : found) {
                if (wizardPlayer.id.equals(id)) {
                    players.add(ModelConverter.convert(wizardPlayer));
                }
            }
        }
        // The round count comes from the reordered list, so it depends on how many players were
        // found, not on how many the game had.
        int rounds = ListHelper.roundCount((List) players, game.playRoundsBackDown);
        ArrayList playerGames = ListHelper.defaultPlayerGames(rounds, (List) players);
        // The start time comes from the trigger provider, not from the finished game.
        CurrentWizardGame model = new CurrentWizardGame(game.playRoundsBackDown, game.formula, appComponent.getTriggerProvider().now(), (List) players, rounds, (List) playerGames);
        // The new game is saved before the intent is sent.
        appComponent.settingsStore.setCurrentGame(model);
        // Animation type 1 here, while OpenGameClickListener sends 0.
        Intent intent = new Intent(activity, WizardCurrentGameActivity.class).putExtra("arg-ui-animation-type", 1);
        activity.startActivity(intent);
        ActivityTransitions.applyTransition(activity, TransitionType.MODALLY);
    }
}
