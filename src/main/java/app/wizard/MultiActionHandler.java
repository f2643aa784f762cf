/*
 * Six small callbacks share one Function1 class, and kind picks which one runs: checking a typed
 * player name, pairing an inventory with a purchase, turning a leaderboard cursor row into a
 * Leaderboard, applying a chosen text size, dispatching an activity action, and binding a player
 * list row. Each branch casts target to the type its kind needs, so kind and target must be passed
 * together. The name check, the pairing and the cursor mapping return a value; the rest work by
 * side effect and return Unit.
 */
package app.wizard;

import app.billing.api.InAppPurchase;
import app.billing.api.InventoryInApp;
import app.bindings.PlayerRowBinding;
import app.text.TextSize;
import app.ui.PlayerBannerBinder;
import app.wizard2.AppContainer;
import app.wizard2.Leaderboard;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardUtils;

import android.view.View;
import android.widget.LinearLayout;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.WizardGameActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import actions.ActivityAction;
import app.cash.sqldelight.db.SqlCursor;
import androidx.viewbinding.ViewBindings;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import feature.wizard.currentgame.TextSizePreference;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.vanniktech.wizard.R;

public final class MultiActionHandler implements Function1 {
  /**
   * Selects the branch in invoke: 0 to 4 each have their own case, and any other value binds a
   * player row.
   */
  public final int kind;
  public final Object target;

  public MultiActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        String input = (String) obj;
        Intrinsics.checkNotNullParameter(input, "it");
        // Blank input, such as only spaces, is rejected before the capitalization rule is
        // consulted, and the Boolean result serves as a validity flag.
        return Boolean.valueOf(!StringsKt.isBlank(input) && ((PlayerNameDialogFragment) this.target).capitalization.isValid(input));
      case 1:
        InAppPurchase it2 = (InAppPurchase) obj;
        Intrinsics.checkNotNullParameter(it2, "it");
        InventoryInApp inventory = (InventoryInApp) this.target;
        // Throws if the inventory passed in is null, so a missing inventory fails here instead of
        // giving a Pair with a null first value.
        Intrinsics.checkNotNull(inventory);
        return new Pair(inventory, it2);
      case 2:
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Columns are read by position: 0 name, 1 deleted flag, 2 entry id, 3 score, 4 player id,
        // 5 game id. Each checkNotNull throws if its column is SQL NULL, so the query must select
        // them in this order.
        String playerName = cursor.getString(0);
        Intrinsics.checkNotNull(playerName);
        Boolean deletedValue = cursor.getBoolean(1);
        Intrinsics.checkNotNull(deletedValue);
        boolean playerDeleted = deletedValue.booleanValue();
        String entryId = cursor.getString(2);
        Intrinsics.checkNotNull(entryId);
        WizardPlayerGameQueries queries = (WizardPlayerGameQueries) this.target;
        // Calling getClass() only forces a NullPointerException if the adapter is null; its result
        // is not used.
        queries.playerGameAdapter.getClass();
        Long scoreValue = cursor.getLong(3);
        Intrinsics.checkNotNull(scoreValue);
        // The stored long is narrowed with intValue, so a score outside the int range would wrap.
        int score = scoreValue.intValue();
        String playerId = cursor.getString(4);
        Intrinsics.checkNotNull(playerId);
        String gameId = cursor.getString(5);
        Intrinsics.checkNotNull(gameId);
        return new Leaderboard(playerName, playerDeleted, entryId, score, playerId, gameId);
      case 3:
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        WizardCurrentGameActivity activity = (WizardCurrentGameActivity) this.target;
        TextSizePreference textSizePreference = activity.textSizeLazy.getValue();
        AppContainer appContainer = WizardUtils.appComponent(activity);
        // The parsed value goes to the settings store first, then to the size preference. The
        // text comes from a size entry or the decimal-only custom dialog, so it always parses.
        TextSize textSize = TextSize.parse(text);
        appContainer.settingsStore.setTextSize(textSize);
        textSizePreference.getClass();
        // The new size is pushed to the preference subject's subscribers after it has been saved
        // to the settings store.
        textSizePreference.textSize.onNext(textSize);
        return Unit.INSTANCE;
      case 4:
        Long ignored = (Long) obj;
        // The emitted Long is not read; each emission dispatches the same action.
        ActivityAction action = new ActivityAction(1);
        ((WizardGameActivity) this.target).dispatch(action);
        return Unit.INSTANCE;
      default:
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View view = holder.itemView;
        // id always holds the id being looked up, so the exception names the first missing child.
        int id = R.id.wizard_player_item_archive;
        TextIconView archive = (TextIconView) ViewBindings.findChildViewById(view, R.id.wizard_player_item_archive);
        if (archive != null) {
            id = R.id.dialog_delete;
            TextIconView delete = (TextIconView) ViewBindings.findChildViewById(view, R.id.dialog_delete);
            if (delete != null) {
                id = R.id.wizard_player_item_dot;
                DotView dot = (DotView) ViewBindings.findChildViewById(view, R.id.wizard_player_item_dot);
                if (dot != null) {
                    id = R.id.wizard_player_item_name;
                    PrimaryTextView name = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.wizard_player_item_name);
                    if (name != null) {
                        id = R.id.wizard_player_item_restore;
                        TextIconView restore = (TextIconView) ViewBindings.findChildViewById(view, R.id.wizard_player_item_restore);
                        if (restore != null) {
                            id = R.id.wizard_player_item_unarchive;
                            TextIconView unarchive = (TextIconView) ViewBindings.findChildViewById(view, R.id.wizard_player_item_unarchive);
                            if (unarchive != null) {
                                // The row's root view must be a LinearLayout for this cast, and
                                // the binding is built only once all six children have been found.
                                PlayerRowBinding binding = new PlayerRowBinding((LinearLayout) view, archive, delete, dot, name, restore, unarchive);
                                holder.bind(new PlayerBannerBinder(holder, binding, (WizardPlayersActivity) this.target));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the id of the first
        // missing child into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
  }

  /**
   * Fixes kind at 2, so invoke maps leaderboard cursor rows with target as the queries object.
   */
  public MultiActionHandler(WizardPlayerGameQueries.LeaderboardQuery query, WizardPlayerGameQueries target) {
    this.kind = 2;
    this.target = target;
  }
}
