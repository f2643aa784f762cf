/*
 * Turns a click on a leaderboard row into a launch of the player screen for that row's player,
 * followed by a normal transition. The holder is kept rather than the item, so the item is read
 * when the click happens.
 */
package app.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TransitionType;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;

/**
 * A tap on a leaderboard row opens the player of that row.
 */
public final class LeaderboardEntryClick implements View.OnClickListener {
    public final AdapterDelegateViewHolder<?> holder;

    public LeaderboardEntryClick(AdapterDelegateViewHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The cast expects only LeaderboardEntry rows to get this listener; any other item type
        // throws ClassCastException.
        WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry entry = (WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.getItem();
        Context context = holder.itemView.getContext();
        // The host activity, not the view's own context, starts the screen and receives the
        // transition.
        BaseActivity activity = ContextExtensionsKt.getHostActivity(context);
        // The player id comes from the entry's nested leaderboard record, and animation type 0 is
        // passed along unchanged.
        Intent intent = new Intent(activity, WizardPlayerActivity.class)
                .putExtra("arg-ui-animation-type", 0)
                .putExtra("arg-player-id", entry.leaderboard.leaderboard.playerId);
        activity.startActivity(intent);
        ActivityTransitions.applyTransition(activity, TransitionType.NORMALLY);
    }
}
