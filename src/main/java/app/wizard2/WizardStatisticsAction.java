/*
 * Deferred action that rebinds the statistics views for one PlayerStatistic in the given activity,
 * calling WizardItems.bindStatistics with its last argument set to true.
 */
package app.wizard2;

import databinding.PlayerStatisticsViews;
import app.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WizardStatisticsAction implements Function0 {
    public final PlayerStatisticsViews binding;
    public final PlayerStatistic statistic;
    public final BaseActivity activity;

    public WizardStatisticsAction(PlayerStatisticsViews wizardViews, PlayerStatistic playerStatistic, BaseActivity baseActivity) {
        this.binding = wizardViews;
        this.statistic = playerStatistic;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        // The binding, statistic and activity are fixed at construction, so every invoke redraws
        // the same statistic.
        WizardItems.bindStatistics(this.binding, this.statistic, this.activity, true);
        return Unit.INSTANCE;
    }
}
