/*
 * Implements Function1 so that Kotlin code can use it wherever a (Boolean) -> Unit is expected.
 * Every call rebinds the same captured views, so each new answer rebinds the card with the latest
 * value.
 */
package app.wizard2;

import app.ui.BaseActivity;

import databinding.PlayerStatisticsViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the statistics card for each "unlimited statistics purchased" answer: visible when
 * purchased, locked otherwise.
 */
public final class StatisticsPremiumObserver implements Function1<Boolean, Unit> {
    public final PlayerStatisticsViews views;
    public final PlayerStatistic statistic;
    public final BaseActivity activity;

    public StatisticsPremiumObserver(PlayerStatisticsViews views, PlayerStatistic statistic, BaseActivity activity) {
        this.views = views;
        this.statistic = statistic;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean purchased) {
        WizardItems.bindStatistics(views, statistic, activity, purchased);
        // Function1 must return a value, and Unit.INSTANCE is the value that a Unit-returning
        // Kotlin function yields.
        return Unit.INSTANCE;
    }
}
