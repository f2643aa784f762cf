/*
 * Builds the list adapter for a player's wizard page and fills its statistics card. createAdapter
 * registers four delegates, for the players, statistics, games-count and history-game rows, and
 * each one picks its items by class and inflates its own layout. One diff callback compares lists
 * off the main thread. bindStatistics writes the highest, average and lowest scores into the card,
 * and masks the two extreme scores and their game links when visible is false.
 */
package app.wizard2;


import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.LazyKt;

import binders.ItemRowBinder;
import databinding.PlayerStatisticsViews;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rows.RowInitializer;
import app.ui.BaseActivity;
import app.ui.ItemLabelAdapter;
import app.ui.SwitchLambda;
import app.wizard.ViewBinderFunction;
import com.vanniktech.wizard.R;

public final class WizardItems {
    /**
     * Only compositeDisposable is null-checked; activity and playerId are passed through to the
     * row initializers, and the statistics and games-count initializers both receive that one
     * composite.
     */
    public static final AsyncListDifferDelegationAdapter<WizardKeyed> createAdapter(BaseActivity activity, String playerId, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // LazyThreadSafetyMode.NONE computes the value once, on first access, without locking, so
        // it must only be read from one thread; it is handed to the statistics initializer without
        // being evaluated here.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(activity, compositeDisposable));
        LeaderboardLambda keySelector = new LeaderboardLambda(0);
        ItemLabelAdapter diffCallback = new ItemLabelAdapter(keySelector);
        RowInitializer playersInitializer = new RowInitializer(2);
        // Each matcher uses the list only for a null check and the position only in a cast that
        // throws if it is not a Number; the item's class alone decides the match.
        final class IsPlayersItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object item, Object items, Object position) {
                List list = (List) items;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return item instanceof PlayersItem;
            }

            public IsPlayersItem(int i) {
                super(i);
            }
        }
        // The 3 passed on is the arity recorded by Kotlin's Lambda base, matching Function3's
        // three arguments.
        IsPlayersItem isPlayersItem = new IsPlayersItem(3);
        DslListAdapterDelegate playersDelegate = new DslListAdapterDelegate<>(R.layout.wizard_main_players, isPlayersItem, playersInitializer, RowInflater.instance);
        SwitchLambda statisticsInitializer = new SwitchLambda(activity, compositeDisposable, lazy, 1);
        final class IsStatisticsItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object item, Object items, Object position) {
                List list = (List) items;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return item instanceof StatisticsItem;
            }

            public IsStatisticsItem(int i) {
                super(i);
            }
        }
        IsStatisticsItem isStatisticsItem = new IsStatisticsItem(3);
        DslListAdapterDelegate statisticsDelegate = new DslListAdapterDelegate<>(R.layout.wizard_player_statistics, isStatisticsItem, statisticsInitializer, RowInflater.instance);
        ItemRowBinder gamesCountInitializer = new ItemRowBinder(compositeDisposable, 1, playerId);
        final class IsGamesCountItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object item, Object items, Object position) {
                List list = (List) items;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return item instanceof GamesCountItem;
            }

            public IsGamesCountItem(int i) {
                super(i);
            }
        }
        IsGamesCountItem isGamesCountItem = new IsGamesCountItem(3);
        DslListAdapterDelegate gamesCountDelegate = new DslListAdapterDelegate<>(R.layout.wizard_games_count, isGamesCountItem, gamesCountInitializer, RowInflater.instance);
        ViewBinderFunction historyGameInitializer = new ViewBinderFunction(playerId, 1, activity);
        final class IsHistoryGameItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object item, Object items, Object position) {
                List list = (List) items;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return item instanceof HistoryGameItem;
            }

            public IsHistoryGameItem(int i) {
                super(i);
            }
        }
        IsHistoryGameItem isHistoryGameItem = new IsHistoryGameItem(3);
        // Delegates are registered in array order, and the adapter hands each item to the first
        // delegate whose matcher accepts it.
        AdapterDelegate[] delegates = {playersDelegate, statisticsDelegate, gamesCountDelegate, new DslListAdapterDelegate<>(R.layout.wizard_history_game, isHistoryGameItem, historyGameInitializer, RowInflater.instance)};
        return new AsyncListDifferDelegationAdapter<>(diffCallback, delegates);
    }

    /**
     * When visible is false the card is locked: the overlay shows, highest and lowest become "?"
     * and their links are disabled, while the average stays readable.
     */
    public static final void bindStatistics(PlayerStatisticsViews views, PlayerStatistic playerStatistic, BaseActivity activity, boolean visible) {
        String highest;
        String highestShown;
        String lowest;
        String average;
        views.lockedView.setVisibility(!visible ? android.view.View.VISIBLE : android.view.View.GONE);
        String maxGameId = playerStatistic.maxGameId;
        Integer max = playerStatistic.max;
        // A missing score shows "/". For example, max 42 shows "42" and a null max shows "/" when
        // visible, and either shows "?" when visible is false.
        if (max == null || (highest = max.toString()) == null) {
            highest = "/";
        }
        if (!visible) {
            highestShown = null;
        } else {
            highestShown = highest;
        }
        if (highestShown == null) {
            highestShown = "?";
        }

        views.highestScoreText.setText(highestShown);
        // setOnClickListener marks a view clickable, so setClickable must come after it. A
        // listener is always set, and clicks stay off when the game id is null or the card is
        // locked.
        views.highestScoreText.setOnClickListener(new OpenGameClickListener(activity, maxGameId));

        views.highestScoreText.setClickable(maxGameId != null && visible);

        views.highestScoreLabel.setOnClickListener(new OpenGameClickListener(activity, maxGameId));

        views.highestScoreLabel.setClickable(maxGameId != null && visible);

        // The average has no game link and is never masked, so it appears even when the card is
        // locked.
        Integer averageScore = playerStatistic.average;
        if (averageScore == null || (average = averageScore.toString()) == null) {
            average = "/";
        }
        views.averageText.setText(average);
        Integer min = playerStatistic.min;
        if (min == null || (lowest = min.toString()) == null) {
            lowest = "/";
        }
        // The lowest score is masked the same way as the highest: "/" for a missing score, and "?"
        // whenever visible is false.
        if (!visible) {
            lowest = null;
        }
        if (lowest == null) {
            lowest = "?";
        }
        views.lowestScoreText.setText(lowest);
        String minGameId = playerStatistic.minGameId;
        // Both lowest-score views open the game given by minGameId, just as the highest-score
        // views use maxGameId.
        views.lowestScoreText.setOnClickListener(new OpenGameClickListener(activity, minGameId));

        views.lowestScoreText.setClickable(minGameId != null && visible);

        views.lowestScoreLabel.setOnClickListener(new OpenGameClickListener(activity, minGameId));

        views.lowestScoreLabel.setClickable(minGameId != null && visible);

    }
}
