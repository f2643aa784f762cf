package app.wizard2;

import app.core.Themes;
import app.databinding.WizardViews;
import app.rx.RxExtensions;
import app.theme.ColorScheme;
import app.ui.BaseActivity;

import com.vanniktech.feature.billing.BillingRepository;
import com.vanniktech.ui.PrimaryTextView;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on each list emission. The list is only null-checked; the statistic is read fresh from
 * state every time.
 */
public final class StatisticsUpdateLambda implements Function1 {
    public final W3.a_2 state;
    public final BaseActivity activity;
    public final WizardViews views;
    public final W4.b_2 disposables;
    public final Object billing;

    public StatisticsUpdateLambda(W3.a_2 state, BaseActivity activity, WizardViews views, W4.b_2 disposables, Lazy billing) {
        this.state = state;
        this.activity = activity;
        this.views = views;
        this.disposables = disposables;
        this.billing = billing;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((List) o, "it");
        PlayerStatistic statistic = ((WizardStatisticsState) state.s()).statistic;
        BaseActivity activity = this.activity;
        ColorScheme colorScheme = Themes.get(activity).colorScheme(activity);
        WizardViews views = this.views;
        PrimaryTextView statisticsButton = views.statisticsButton;
        statisticsButton.setTextColor(colorScheme.getTextColor());
        statisticsButton.setBackgroundColor(colorScheme.getBackgroundColor());
        W4.b_2 disposables;
        // Replaces any click listener set by an earlier emission.
        statisticsButton.setOnClickListener(new StatisticsClickListener(disposables = this.disposables, activity, views, statistic));
        // The field is typed Object but must hold a Lazy of BillingRepository, or these casts
        // throw.
        T4.j_2 billingStates = ((BillingRepository) ((Lazy) billing).getValue()).observeState();
        V4.b_2 mainThread = V4.a_2.a();
        // Each emission adds one more billing subscription to disposables. Nothing here disposes
        // the earlier ones.
        RxExtensions.plusAssign(disposables, RxExtensions.subscribeOnNext(new h5.j_2<>(billingStates, mainThread), new StatisticsPremiumObserver(views, statistic, activity)));
        return Unit.INSTANCE;
    }
}
