package app.wizard2;

import com.vanniktech.ui.PrimaryTextView;

import java.util.List;

import binders.ItemRowBinder;
import databinding.WizardViews;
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
    public static final V3.d_2<WizardKeyed> createAdapter(BaseActivity activity, String gameId, W4.b_2 compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        // Not synchronized: the lazy value must only be created and read on one thread.
        Lazy lazy = B5.b_2.h(LazyThreadSafetyMode.NONE, new LazyInitializer(activity, compositeDisposable));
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
        W3.b_2 playersDelegate = new W3.b_2<>(2131427512, isPlayersItem, playersInitializer, playersInflater);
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
        W3.b_2 statisticsDelegate = new W3.b_2<>(2131427511, isStatisticsItem, statisticsInitializer, statisticsInflater);
        ItemRowBinder jsonReaderInitializer = new ItemRowBinder(compositeDisposable, 1, gameId);
        final class IsJsonReaderItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof JsonReader;
            }

            public IsJsonReaderItem(int i) {
                super(i);
            }
        }
        IsJsonReaderItem isJsonReaderItem = new IsJsonReaderItem(3);
        RowInflaterF jsonReaderInflater = RowInflaterF.instance;
        W3.b_2 jsonReaderDelegate = new W3.b_2<>(2131427506, isJsonReaderItem, jsonReaderInitializer, jsonReaderInflater);
        ViewBinderFunction footerInitializer = new ViewBinderFunction(gameId, 1, activity);
        final class IsFooterItem extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                List list = (List) o1;
                ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(list, "$noName_1");
                return o instanceof FooterItem;
            }

            public IsFooterItem(int i) {
                super(i);
            }
        }
        IsFooterItem isFooterItem = new IsFooterItem(3);
        RowInflaterH footerInflater = RowInflaterH.instance;
        V3.b_2[] delegates = {playersDelegate, statisticsDelegate, jsonReaderDelegate, new W3.b_2<>(2131427508, isFooterItem, footerInitializer, footerInflater)};
        return new V3.d_2<>(diffCallback, delegates);
    }

    /**
     * When visible is false, the locked view is shown, both scores show "?", and both score rows
     * stop being clickable. A missing score shows "/". Games played is shown whatever visible is.
     */
    public static final void bindStatistics(WizardViews views, PlayerStatistic playerStatistic, BaseActivity activity, boolean visible) {
        String str;
        String str2;
        String str3;
        String str5;
        B5.b_2.k(views.lockedView, !visible);
        String str4 = playerStatistic.highestScoreGameId;
        Integer num3 = playerStatistic.highestScore;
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

        views.highestScoreRow.setOnClickListener(new StartGameAltClickListener(activity, str4));

        views.highestScoreRow.setClickable(str4 != null && visible);

        Integer num4 = playerStatistic.gamesPlayed;
        if (num4 == null || (str5 = num4.toString()) == null) {
            str5 = "/";
        }
        views.gamesPlayedText.setText(str5);
        Integer num2 = playerStatistic.lowestScore;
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
        String str6 = playerStatistic.lowestScoreGameId;
        views.lowestScoreText.setOnClickListener(new StartGameOtherClickListener(activity, str6));

        views.lowestScoreText.setClickable(str6 != null && visible);

        views.lowestScoreRow.setOnClickListener(new StartGameThirdClickListener(activity, str6));

        views.lowestScoreRow.setClickable(str6 != null && visible);

    }
}
