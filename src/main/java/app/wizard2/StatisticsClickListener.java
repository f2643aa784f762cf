/*
 * Starts the in-app purchase flow for unlimited statistics when the unlock button is tapped. The
 * returned subscription is added to the given CompositeDisposable, so disposing that container
 * also ends the flow. The follow-up action is built from the same views, statistic and activity
 * and handed to the flow with it.
 */
package app.wizard2;

import android.view.View;

import app.ui.BaseActivity;

import com.vanniktech.feature.billing.BillingFlowKt;

import databinding.PlayerStatisticsViews;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The unlock button of the statistics card: offers unlimited statistics; once owned, the card is
 * bound visible (WizardActionLambda kind 0 runs WizardStatisticsAction).
 */
public final class StatisticsClickListener implements View.OnClickListener {
    public final CompositeDisposable disposables;
    public final BaseActivity activity;
    public final PlayerStatisticsViews views;
    public final PlayerStatistic statistic;

    public StatisticsClickListener(CompositeDisposable disposables, BaseActivity activity, PlayerStatisticsViews views, PlayerStatistic statistic) {
        this.disposables = disposables;
        this.activity = activity;
        this.views = views;
        this.statistic = statistic;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts its own flow and adds one more disposable to the container. Nothing here
        // blocks a second tap while a flow is still open.
        disposables.add(BillingFlowKt.createPurchaseFlow(activity, true, WizardUtils.allProducts, WizardUtils.unlimitedStats,
                new WizardActionLambda(0, new WizardStatisticsAction(views, statistic, activity))));
    }
}
