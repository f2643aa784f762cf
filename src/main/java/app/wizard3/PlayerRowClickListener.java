/*
 * A shared click handler for two screens, switched on an integer kind. Kind 0 treats view as a
 * current-game player row and data as that player's state, and opens the player detail screen for
 * the player's id. Any other kind treats view as the players list activity and starts a role
 * update there. Both casts assume the constructor was given the matching view and data for its
 * kind.
 */
package app.wizard3;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.ActivityTransitions;
import app.ui.TransitionType;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.vanniktech.feature.wizard.player.WizardPlayerActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.feature.wizard.player.UpdateRoleJob;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import feature.wizard.currentgame.CurrentWizardPlayerState;

public final class PlayerRowClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback view;
    public final Object data;

    @Override
    public void onClick(View clickedView) {
        switch (kind) {
            case 0:
                Context context = ((CurrentGamePlayerView)view).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The listener holds only the row view, so the hosting activity is recovered from
                // the row's context.
                BaseActivity activity = ContextExtensionsKt.getHostActivity(context);
                TransitionType transitionType = TransitionType.NORMALLY;
                // The intent starts with animation-type extra 0 and then gets the player id, so
                // the target screen receives both.
                Intent intent = new Intent(activity, WizardPlayerActivity.class).putExtra("arg-ui-animation-type", 0);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                Intent playerIntent = intent.putExtra("arg-player-id", ((CurrentWizardPlayerState)data).id);
                Intrinsics.checkNotNullExpressionValue(playerIntent, "putExtra(...)");
                activity.startActivity(playerIntent);
                // The NORMALLY transition is applied to the host activity right after the start
                // call.
                ActivityTransitions.applyTransition(activity, transitionType);
                break;

            default:
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity)view;

                // Launches an UpdateRoleJob for the activity and the String data in its lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wizardPlayersActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateRoleJob(wizardPlayersActivity, (String) data));
                break;
        }
    }

    public PlayerRowClickListener(int kind, KeyEvent.Callback view, Object data) {
        this.kind = kind;
        this.view = view;
        this.data = data;
    }

}
