/*
 * Builds the bidding result from the screen's state and returns it to the caller. Each row
 * supplies its player's bidding, the bombs field supplies the count, and the round's other fields
 * are copied unchanged. The result is set before finish so that it goes back with the closing
 * screen.
 */
package actions;

import android.app.Activity;
import android.content.Intent;

import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity;

import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import feature.wizard.currentgame.PlayerBiddingView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bidding screen's save (kind 1): hands the round back to the current game with the value of
 * every row and the bombs count, as the result under "arg-current-wizard-player-bidding-round",
 * and closes the screen.
 */
public final class BiddingFunction implements Function1<Object, Unit> {
    public final List<?> rows;
    public final WizardBiddingActivity activity;
    public final CurrentWizardPlayerBiddingRound round;
    public final int kind;

    public BiddingFunction(List<?> rows, WizardBiddingActivity activity, CurrentWizardPlayerBiddingRound round, int kind) {
        this.rows = rows;
        this.activity = activity;
        this.round = round;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object unit) {
        // The rows keep the seat order of the round.
        final ArrayList<CurrentWizardPlayerBidding> players = new ArrayList<>(rows.size());
        // Every row must be a PlayerBiddingView; any other element throws ClassCastException.
        for (final Object row : rows) {
            players.add(((PlayerBiddingView) row).getPlayerBidding());
        }
        // parseInt throws on empty or non-numeric text, and because that happens before setResult,
        // no result is set and the screen is not finished.
        final int bombs = Integer.parseInt(activity.binding.bombsCount.getText().toString());
        // Only bombs and players change; the round, max bidding value, text and bidding type come
        // from the incoming round.
        final CurrentWizardPlayerBiddingRound result = new CurrentWizardPlayerBiddingRound(round.round, round.maxBiddingValue, round.roundText, round.wizardBiddingType, bombs, players);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("arg-current-wizard-player-bidding-round", result));
        activity.finish();
        return Unit.INSTANCE;
    }
}
