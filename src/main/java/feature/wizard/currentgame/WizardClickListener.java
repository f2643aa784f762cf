/*
 * Handles clicks in one of two ways chosen by type. Type 0 treats the activity as the current-game
 * screen and data as a bidding round, and starts that round. Any other type treats the activity as
 * the player screen and data as a player id. It then offers a merge bottom sheet that lists every
 * other stored player by id and name.
 */
package feature.wizard.currentgame;

import android.view.View;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.ActionBottomSheetKt;
import app.ui.ActionPlayer;
import app.ui.BaseActivity;

import app.wizard2.WizardPlayer;
import app.wizard2.WizardUtils;
import com.vanniktech.wizard.R;

public final class WizardClickListener implements View.OnClickListener {

  public final int type;

  public final BaseActivity activity;

  public final Object data;

  public WizardClickListener(BaseActivity activity, Object data, int type) {
    this.type = type;
    this.activity = activity;
    this.data = data;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0: {
        ((WizardCurrentGameActivity) activity).startBiddingRound((CurrentWizardPlayerBiddingRound) data);
        break;
      }
      default: {
        final WizardPlayerActivity playerActivity = (WizardPlayerActivity) activity;
        final String playerId = (String) data;

        final List<WizardPlayer> otherPlayers = new ArrayList<>();
        // Loads all players from the database on each click and keeps those whose id differs from
        // the clicked player's; Objects.equals also copes with null ids.
        for (final Object item : WizardUtils.appComponent(playerActivity).repository.getDatabase().getPlayerQueries().selectAll().executeAsList()) {
          final WizardPlayer player = (WizardPlayer) item;
          if (!Objects.equals(player.id, playerId)) {
            otherPlayers.add(player);
          }
        }

        final List<ActionPlayer> actionPlayerList = new ArrayList<>(otherPlayers.size());
        for (final WizardPlayer player : otherPlayers) {
          actionPlayerList.add(new ActionPlayer(player.id, player.name));
        }

        // The sheet appears only when at least one other player exists and the current player is
        // not deleted; otherwise the click does nothing.
        if (!actionPlayerList.isEmpty() && !playerActivity.player.deleted) {
          ActionBottomSheetKt.showVertical(playerActivity, playerActivity.getString(R.string.wizard_player_merge, playerActivity.player.name), actionPlayerList, playerActivity);
        }

        break;
      }
    }
  }
}
