package app.notification;

import D5.l_2;

import app.ui.BaseActivity;

import app.wizard2.AppContainer;
import app.wizard2.GameClickListener;
import app.wizard2.HistoryGame;
import app.wizard2.HistoryGameHolder;
import app.wizard2.HistoryPlayer;
import app.wizard2.PlayAgainClickListener;
import app.wizard2.SpannableTextUtils;
import app.wizard2.WizardTextNormal;
import app.wizard2.WizardTextTinted;

import Y5.h_2;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.eU;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import q5.x_2;

import r5.k_2;

/**
 * One object with two behaviours chosen by mode. Fields hold different types per mode, so the
 * casts in j only hold for the constructor that set that mode.
 */
public final class PermissionRequestAction implements l_2 {
    // 0: handles the permission result, 1: binds a game history row
    public final int mode;

    public final Object source;

    public final Object data;

    public final String playerId;

    public final Object callback;

    public PermissionRequestAction(W3.a_2 holder, eU binding, String playerId, BaseActivity activity) {
        mode = 1;
        source = holder;
        data = binding;
        this.playerId = playerId;
        callback = activity;
    }

    public PermissionRequestAction(AppContainer appContainer, String playerId, h_2 timestamp, l_2 callback) {
        mode = 0;
        source = appContainer;
        this.playerId = playerId;
        data = timestamp;
        this.callback = callback;
    }

    @Override
    public Object j(Object value) {
        switch (this.mode) {
            case 0:
                // Play again runs only on GRANTED. The callback still receives TRUE for any other
                // result.
                if (((I4.b_2) value).b() == I4.b_2.a_2.GRANTED) {
                    ((AppContainer) this.source).triggerPlayAgain(this.playerId, (h_2) this.data);
                }
                // TRUE marks that a request actually ran. NotificationPermissionHelper passes
                // FALSE on every path that skips the request.
                Boolean result = Boolean.TRUE;
                ((l_2) this.callback).j(result);
                return x_2.a;

            default:
                E5.j_2.e(value, "it");
                HistoryGame historyGame = ((HistoryGameHolder) ((W3.a_2) this.source).s()).game;
                eU binding = (eU) this.data;
                BaseActivity baseActivity = (BaseActivity) this.callback;
                GameClickListener gameClickListener = new GameClickListener(baseActivity, historyGame);
                ((LinearLayout) binding.a).setOnClickListener(gameClickListener);
                String deletedName = baseActivity.getString(2131820664);
                E5.j_2.d(deletedName, "getString(...)");
                List<HistoryPlayer> players = historyGame.players;
                ArrayList nameTexts = new ArrayList(k_2.q(players, 10));
                Iterator<HistoryPlayer> iterator = players.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index starts at 0 and only increments, so it goes negative only after
                    // wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        r5.j_2.p();
                        throw null;
                    } else {
                        HistoryPlayer player = (HistoryPlayer) next;
                        String name = player.playerName;
                        // A deleted player shows the shared string resource rather than their
                        // stored name.
                        if (player.deleted) {
                            name = deletedName;
                        }
                        // Only the last player gets false. For example, three players give true,
                        // true, false.
                        boolean hasMore = nextIndex < players.size();
                        // For example, rank 2 with name "X" gives "2. X".
                        String text = player.rank + ". " + name;
                        String id = player.playerId;
                        String selectedId = this.playerId;
                        // Only the row whose id equals this.playerId is tinted, using that
                        // player's own colour.
                        nameTexts.add(id.equals(selectedId) ? new WizardTextTinted(id, player.color, text, hasMore) : new WizardTextNormal(id, text, hasMore));
                        index = nextIndex;
                    }
                }
                SpannableTextUtils.setSpannedText(nameTexts, (PrimaryTextView) binding.d);
                List<HistoryPlayer> players2 = historyGame.players;
                ArrayList scoreTexts = new ArrayList(k_2.q(players2, 10));
                int scoreIndex = 0;
                // Scores are built in the same player order and with the same hasMore rule, so
                // each score line matches its name line.
                for (Object item : players2) {
                    int nextScoreIndex = scoreIndex + 1;
                    if (scoreIndex < 0) {
                        r5.j_2.p();
                        throw null;
                    } else {
                        HistoryPlayer player2 = (HistoryPlayer) item;
                        boolean hasMoreScores = nextScoreIndex < players2.size();
                        String score = String.valueOf(player2.score);
                        String scoreId = player2.playerId;
                        String scoreSelectedId = this.playerId;
                        scoreTexts.add(scoreId.equals(scoreSelectedId) ? new WizardTextTinted(scoreId, player2.color, score, hasMoreScores) : new WizardTextNormal(scoreId, score, hasMoreScores));
                        scoreIndex = nextScoreIndex;
                    }
                }
                SpannableTextUtils.setSpannedText(scoreTexts, (PrimaryTextView) binding.c);
                // Play again is enabled only when the game still has at least one active player.
                boolean isNotEmpty = historyGame.activePlayerIds().isEmpty() ^ true;
                TextButton textButton = (TextButton) binding.b;
                textButton.setEnabled(isNotEmpty);
                textButton.setOnClickListener(new PlayAgainClickListener(baseActivity, historyGame, 0));
                return x_2.a;
        }
    }
}
