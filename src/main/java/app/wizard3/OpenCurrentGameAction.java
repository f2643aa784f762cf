/*
 * Starts a new current game from a chosen game setup. It finishes the game screen, loads the
 * setup's players from the repository and converts them to game models, then works out the round
 * count. It also records a start time and builds the first per-player games. The resulting
 * CurrentWizardGame is saved to the settings store before the current-game screen is opened.
 */
package app.wizard3;

import app.ui.ActivityTransitions;
import app.ui.TransitionType;

import app.wizard2.AppContainer;
import app.wizard2.WizardGameDetail;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardUtils;

import feature.wizard.currentgame.CurrentWizardGame;

import helpers.ListHelper;

import converters.ModelConverter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import android.content.Intent;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.WizardGameActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class OpenCurrentGameAction implements Function0<Object> {

    public final WizardGameActivity activity;

    public final WizardGameDetail detail;

    @Override
    public final Object invoke() {
        // The game screen is finished before the new screen starts, so it is not left on the back
        // stack behind the current-game screen.
        activity.finish();

        AppContainer appComponent = WizardUtils.appComponent(activity);

        WizardGameDetail gameDetail = detail;
        // Fails fast with a Kotlin null-check error if no detail was supplied.
        Intrinsics.checkNotNullParameter(gameDetail, "wizardGameDetail");
        Set<String> playerNames = gameDetail.playerNames();

        Iterable iterable = appComponent.repository.getPlayers(playerNames);
        // This value is used only as the list's starting capacity when the repository result is
        // not a Collection. Otherwise the result's real size is used.
        int collectionSize = 10;
        ArrayList players = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, collectionSize));
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            WizardPlayer wizardPlayer = (WizardPlayer) item;

            players.add(ModelConverter.convert(wizardPlayer));
        }

        // The round count depends on the converted players and on whether rounds are played back
        // down.
        int roundCount = ListHelper.roundCount((List) players, gameDetail.playRoundsBackDown);
        Instant started = appComponent.getTriggerProvider().now();
        // playerGames is a separate reordered list; the original players list goes into the model
        // unchanged.
        ArrayList playerGames = ListHelper.defaultPlayerGames(roundCount, (List) players);

        CurrentWizardGame model = new CurrentWizardGame(gameDetail.playRoundsBackDown, gameDetail.formula, started, (List) players, roundCount, (List) playerGames);

        appComponent.settingsStore.setCurrentGame(model);

        TransitionType transitionType = TransitionType.MODALLY;
        // Here the animation-type extra is set to 1, while the player screen in this package gets
        // 0. The transition applied below is MODALLY.
        Intent intent = new Intent(activity, WizardCurrentGameActivity.class).putExtra("arg-ui-animation-type", 1);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        activity.startActivity(intent, null);
        ActivityTransitions.applyTransition(activity, transitionType);
        return Unit.INSTANCE;
    }

    public OpenCurrentGameAction(WizardGameActivity activity, WizardGameDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }
}
