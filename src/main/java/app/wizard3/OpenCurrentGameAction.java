package app.wizard3;

import app.ui.ActivityTransitions;
import app.ui.TransitionType;

import app.wizard2.AppContainer;
import app.wizard2.WizardGameDetail;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardUtils;

import feature.wizard.currentgame.CurrentWizardGame;

import util.ListHelper;

import time.Timestamp;

import converters.ModelConverter;

import E5.j_2;

import D5.a_2;

import r5.k_2;

import q5.x_2;

import android.content.Intent;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.WizardGameActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class OpenCurrentGameAction implements a_2 {

    public final WizardGameActivity activity;

    public final WizardGameDetail detail;

    @Override
    public final Object a() {
        // The activity is finished first but is still used below as the context for the component
        // lookup and for starting the next screen.
        activity.finish();

        AppContainer appContainer = WizardUtils.getAppComponent(activity);

        AppContainer appComponent = WizardUtils.getAppComponent(activity);

        WizardGameDetail betEintragen = detail;
        j_2.e(betEintragen, "wizardGameDetail");
        Set<String> playerNames = betEintragen.playerNames();

        Iterable iterable = appComponent.repository.getPlayers(playerNames);
        int collectionSize = 10;
        ArrayList players = new ArrayList(k_2.q(iterable, collectionSize));
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            WizardPlayer wizardPlayer = (WizardPlayer) item;

            // Players keep the repository's iteration order; every later step works on this
            // converted list.
            players.add(ModelConverter.convert(wizardPlayer));
        }

        // This index is computed from the converted players and playRoundsBackDown, and the same
        // value is stored in the model and drives the reordering.
        int numberOfRecords = ListHelper.computeIndex((List) players, betEintragen.playRoundsBackDown);
        Timestamp timestamp = appComponent.triggerProvider.now();
        // category is a separate reordered list; the original players list goes into the model
        // unchanged.
        ArrayList category = ListHelper.reorder(numberOfRecords, (List) players);

        CurrentWizardGame model = new CurrentWizardGame(betEintragen.playRoundsBackDown, betEintragen.formula, timestamp, (List) players, numberOfRecords, (List) category);

        // The new game is saved before the intent is sent.
        appContainer.settingsStore.save(model);

        TransitionType transitionType = TransitionType.MODALLY;
        // Animation type 1 goes with MODALLY here, while the player screen uses 0 with NORMALLY.
        Intent intent = new Intent(activity, WizardCurrentGameActivity.class).putExtra("arg-ui-animation-type", 1);
        j_2.d(intent, "putExtra(...)");
        activity.startActivity(intent, null);
        ActivityTransitions.applyTransition(activity, transitionType);
        return x_2.a;
    }

    public OpenCurrentGameAction(WizardGameActivity activity, WizardGameDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }
}
