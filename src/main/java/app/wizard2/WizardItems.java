package app.wizard2;

import com.vanniktech.ui.PrimaryTextView;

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

/**
 * Builds the list adapter for the wizard screen.
 */
public final class WizardItems {
    /**
     * Four row types, each chosen by the item's runtime class. Each one pairs a layout id with a
     * predicate, a binder and an inflater. An item that matches none of them has no row type.
     */
    public static final AsyncListDifferDelegationAdapter<WizardKeyed> createAdapter(BaseActivity activity, String gameId, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // Not synchronized: the lazy value must only be created and read on one thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(activity, compositeDisposable));
        LeaderboardLambda keySelector = new LeaderboardLambda(0);
        // Rows are diffed through the key selector. Keys such as "players" and "statistics" must
        // stay unique within one list.
        ItemLabelAdapter diffCallback = new ItemLabelAdapter(keySelector);
        RowInitializer playersInitializer = new RowInitializer(2);
        // The predicate looks only at the item's class. The list and the position are ignored.
        final class IsPlayersItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof PlayersItem;
            }

            public IsPlayersItem(int i) {
                super(i);
            }
        }
        // The 3 is the arity given to Lambda and matches Function3.
        IsPlayersItem isPlayersItem = new IsPlayersItem(3);
        RowInflaterB playersInflater = RowInflaterB.instance;
        DslListAdapterDelegate playersDelegate = new DslListAdapterDelegate<>(2131427512, isPlayersItem, playersInitializer, playersInflater);
        SwitchLambda statisticsInitializer = new SwitchLambda(activity, compositeDisposable, lazy, 1);
        final class IsStatisticsItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof StatisticsItem;
            }

            public IsStatisticsItem(int i) {
                super(i);
            }
        }
        IsStatisticsItem isStatisticsItem = new IsStatisticsItem(3);
        RowInflaterD statisticsInflater = RowInflaterD.instance;
        DslListAdapterDelegate statisticsDelegate = new DslListAdapterDelegate<>(2131427511, isStatisticsItem, statisticsInitializer, statisticsInflater);
        ItemRowBinder jsonReaderInitializer = new ItemRowBinder(compositeDisposable, 1, gameId);
        final class IsJsonReaderItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof GamesCountItem;
            }

            public IsJsonReaderItem(int i) {
                super(i);
            }
        }
        IsJsonReaderItem isJsonReaderItem = new IsJsonReaderItem(3);
        RowInflaterF jsonReaderInflater = RowInflaterF.instance;
        DslListAdapterDelegate jsonReaderDelegate = new DslListAdapterDelegate<>(2131427506, isJsonReaderItem, jsonReaderInitializer, jsonReaderInflater);
        ViewBinderFunction footerInitializer = new ViewBinderFunction(gameId, 1, activity);
        final class IsFooterItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof HistoryGameItem;
            }

            public IsFooterItem(int i) {
                super(i);
            }
        }
        IsFooterItem isFooterItem = new IsFooterItem(3);
        RowInflaterH footerInflater = RowInflaterH.instance;
        AdapterDelegate[] delegates = {playersDelegate, statisticsDelegate, jsonReaderDelegate, new DslListAdapterDelegate<>(2131427508, isFooterItem, footerInitializer, footerInflater)};
        return new AsyncListDifferDelegationAdapter<>(diffCallback, delegates);
    }

    /**
     * When visible is false, the locked view is shown, both scores show "?", and both score rows
     * stop being clickable. A missing score shows "/". Games played is shown whatever visible is.
     */
    public static final void bindStatistics(PlayerStatisticsViews views, PlayerStatistic playerStatistic, BaseActivity activity, boolean visible) {
        String str;
        String str2;
        String str3;
        String str5;
        views.lockedView.setVisibility(!visible ? android.view.View.VISIBLE : android.view.View.GONE);
        String str4 = playerStatistic.maxGameId;
        Integer num3 = playerStatistic.max;
        PrimaryTextView primaryTextView = views.highestScoreText;
        if (num3 == null || (str = num3.toString()) == null) {
            str = "/";
        }
        if (!visible) {
            str2 = null;
        } else {
            str2 = str;
        }
        if (str2 == null) {
            str2 = "?";
        }

        primaryTextView.setText(str2);
        // The listener is always set, but taps work only with a game id and while visible. A null
        // game id leaves the text and row not clickable.
        primaryTextView.setOnClickListener(new StartGameClickListener(activity, str4));

        primaryTextView.setClickable(str4 != null && visible);

        views.highestScoreLabel.setOnClickListener(new StartGameAltClickListener(activity, str4));

        views.highestScoreLabel.setClickable(str4 != null && visible);

        Integer num4 = playerStatistic.average;
        if (num4 == null || (str5 = num4.toString()) == null) {
            str5 = "/";
        }
        views.averageText.setText(str5);
        Integer num2 = playerStatistic.min;
        if (num2 == null || (str3 = num2.toString()) == null) {
            str3 = "/";
        }
        if (!visible) {
            str3 = null;
        }
        if (str3 == null) {
            str3 = "?";
        }
        views.lowestScoreText.setText(str3);
        String str6 = playerStatistic.minGameId;
        views.lowestScoreText.setOnClickListener(new StartGameOtherClickListener(activity, str6));

        views.lowestScoreText.setClickable(str6 != null && visible);

        views.lowestScoreLabel.setOnClickListener(new StartGameThirdClickListener(activity, str6));

        views.lowestScoreLabel.setClickable(str6 != null && visible);

    }
}
