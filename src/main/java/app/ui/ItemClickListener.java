/*
 * Opens WizardPlayerActivity for playerId with the side-slide transition when the row is tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.vanniktech.feature.wizard.player.WizardPlayerActivity;

/**
 * A tap on a players-list row (kind 1) opens that player.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Serves both as the Intent's context and as the one that starts it.
     */
    public final BaseActivity activity;
    public final int kind;
    public final String playerId;

    public ItemClickListener(BaseActivity activity, int kind, String playerId) {
        this.activity = activity;
        this.kind = kind;
        this.playerId = playerId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WizardPlayerActivity.class)
                .putExtra("arg-ui-animation-type", 0)
                .putExtra("arg-player-id", playerId);
        activity.startActivity(intent);
        ActivityTransitions.applyTransition(activity, TransitionType.NORMALLY);
    }
}
