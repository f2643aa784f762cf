/*
 * Serves as a Kotlin Function1 in two roles, picked by which constructor ran. In mode 0 it
 * receives the notification-permission result: it triggers play again only on GRANTED and invokes
 * the callback with true for every result. In mode 1 it binds a history-game row. It opens the
 * game on a row click, and it writes ranked player names and then scores as spanned text, with the
 * row's selected player tinted in that player's colour. It enables the play-again button only when
 * the game still has active players.
 */
package app.notification;

import app.bindings.HistoryGameRowBinding;
import app.ui.BaseActivity;

import app.wizard2.AppContainer;
import app.wizard2.HistoryGame;
import app.wizard2.HistoryGameItem;
import app.wizard2.HistoryPlayer;
import app.wizard2.PlayAgainClickListener;
import app.wizard2.SpannableTextUtils;
import app.wizard2.OpenGameClickListener;
import app.wizard2.WizardTextNormal;
import app.wizard2.WizardTextTinted;

import kotlinx.datetime.Instant;

import android.widget.LinearLayout;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.rxpermission.Permission;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

/**
 * One object with two behaviours chosen by mode. Fields hold different types per mode, so the
 * casts in invoke only hold for the constructor that set that mode.
 */
public final class PermissionRequestAction implements Function1 {
    // 0: handles the permission result, 1: binds a game history row
    public final int mode;

    /**
     * Mode 0: the AppContainer that triggers play again. Mode 1: the view holder whose current
     * item supplies the game.
     */
    public final Object source;

    /**
     * Mode 0: the Instant passed on to triggerPlayAgain. Mode 1: the row binding whose views are
     * filled.
     */
    public final Object data;

    /**
     * Mode 0: the player passed to triggerPlayAgain. Mode 1: the id whose name and score are drawn
     * tinted.
     */
    public final String playerId;

    /**
     * Mode 0: the Function1 told about the finished request. Mode 1: the BaseActivity used for
     * strings and click listeners.
     */
    public final Object callback;

    /**
     * Builds mode 1. Invoke reads the holder's item on each call, so a rebound holder gives the
     * current game.
     */
    public PermissionRequestAction(AdapterDelegateViewHolder holder, HistoryGameRowBinding binding, String playerId, BaseActivity activity) {
        mode = 1;
        source = holder;
        data = binding;
        this.playerId = playerId;
        callback = activity;
    }

    /**
     * Builds mode 0; value passed to invoke must then be a Permission.
     */
    public PermissionRequestAction(AppContainer appContainer, String playerId, Instant timestamp, Function1 callback) {
        mode = 0;
        source = appContainer;
        this.playerId = playerId;
        data = timestamp;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // Play again is triggered only on GRANTED. A denied result still reaches the
                // callback below.
                if (((Permission) value).state() == Permission.State.GRANTED) {
                    ((AppContainer) this.source).triggerPlayAgain(this.playerId, (Instant) this.data);
                }
                // True means a request actually ran. This is unlike the false that
                // NotificationPermissionHelper passes when no dialog was shown.
                Boolean result = Boolean.TRUE;
                ((Function1) this.callback).invoke(result);
                return Unit.INSTANCE;

            default:
                Intrinsics.checkNotNullParameter(value, "it");
                // The holder's item must be a HistoryGameItem, or this cast throws.
                HistoryGame historyGame = ((HistoryGameItem) ((AdapterDelegateViewHolder) this.source).getItem()).game;
                HistoryGameRowBinding binding = (HistoryGameRowBinding) this.data;
                BaseActivity baseActivity = (BaseActivity) this.callback;
                OpenGameClickListener gameClickListener = new OpenGameClickListener(baseActivity, historyGame.gameId);
                ((LinearLayout) binding.root).setOnClickListener(gameClickListener);
                String deletedName = baseActivity.getString(R.string.wizard_deleted_player);
                Intrinsics.checkNotNullExpressionValue(deletedName, "getString(...)");
                List<HistoryPlayer> players = historyGame.players;
                // Capacity is the player count when players is a Collection, otherwise 10.
                ArrayList nameTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(players, 10));
                Iterator<HistoryPlayer> iterator = players.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The index only goes negative after int overflow, and then the Kotlin helper
                    // throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        HistoryPlayer player = (HistoryPlayer) next;
                        String name = player.playerName;
                        // A deleted player keeps its rank and colour, but its name is replaced by
                        // the localized deleted-player string.
                        if (player.deleted) {
                            name = deletedName;
                        }
                        // False only for the last player. With 3 players, indices 0 and 1 give
                        // true and index 2 gives false.
                        boolean hasMore = nextIndex < players.size();
                        // For example, a player with rank 2 becomes "2. " followed by the name.
                        String text = player.rank + ". " + name;
                        String id = player.playerId;
                        String selectedId = this.playerId;
                        // Only the player whose id equals this row's playerId is tinted with its
                        // colour; all others use normal text.
                        nameTexts.add(id.equals(selectedId) ? new WizardTextTinted(id, player.color, text, hasMore) : new WizardTextNormal(id, text, hasMore));
                        index = nextIndex;
                    }
                }
                SpannableTextUtils.setSpannedText(nameTexts, (PrimaryTextView) binding.names);
                List<HistoryPlayer> scorePlayers = historyGame.players;
                ArrayList scoreTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(scorePlayers, 10));
                int scoreIndex = 0;
                // Same pass over the same list as the names, so names and scores line up in order,
                // one entry per player.
                for (Object item : scorePlayers) {
                    int nextScoreIndex = scoreIndex + 1;
                    if (scoreIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        HistoryPlayer scorePlayer = (HistoryPlayer) item;
                        boolean hasMoreScores = nextScoreIndex < scorePlayers.size();
                        String score = String.valueOf(scorePlayer.score);
                        String scoreId = scorePlayer.playerId;
                        String scoreSelectedId = this.playerId;
                        scoreTexts.add(scoreId.equals(scoreSelectedId) ? new WizardTextTinted(scoreId, scorePlayer.color, score, hasMoreScores) : new WizardTextNormal(scoreId, score, hasMoreScores));
                        scoreIndex = nextScoreIndex;
                    }
                }
                SpannableTextUtils.setSpannedText(scoreTexts, (PrimaryTextView) binding.scores);
                // The listener is set even when the button is disabled, so a later enabled state
                // needs no rebinding.
                boolean hasActivePlayers = !historyGame.activePlayerIds().isEmpty();
                TextButton playAgain = (TextButton) binding.playAgain;
                playAgain.setEnabled(hasActivePlayers);
                playAgain.setOnClickListener(new PlayAgainClickListener(baseActivity, historyGame, 0));
                return Unit.INSTANCE;
        }
    }
}
