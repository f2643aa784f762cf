/*
 * Launches the single-game screen when a view is clicked. onClick builds one Intent with two
 * extras, starts it from the stored activity and then applies the normal transition. The listener
 * holds only the activity and the game id, so one can be built per row.
 */
package app.wizard2;

import android.content.Intent;
import android.view.View;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.TransitionType;

import com.vanniktech.feature.wizard.game.WizardGameActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens WizardGameActivity for one game. The animation-type extra is always 0 and the game id
 * travels under "arg-game-id", so the receiving screen must read exactly these keys.
 */
public final class OpenGameClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String gameId;

    public OpenGameClickListener(BaseActivity baseActivity, String gameId) {
        this.activity = baseActivity;
        this.gameId = gameId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransitionType transitionType = TransitionType.NORMALLY;
        BaseActivity activity = this.activity;
        // putExtra returns the Intent it was called on, so both extras end up on the same Intent.
        Intent intent = new Intent(activity, WizardGameActivity.class).putExtra("arg-ui-animation-type", 0);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        Intent gameIntent = intent.putExtra("arg-game-id", this.gameId);
        Intrinsics.checkNotNullExpressionValue(gameIntent, "putExtra(...)");
        // The activity passed in at construction both starts the screen and receives the
        // transition, so it must still be alive when the click arrives.
        activity.startActivity(gameIntent);
        // Runs after startActivity, so the NORMALLY transition goes with the launch just made.
        ActivityTransitions.applyTransition(activity, transitionType);
    }
}
