/*
 * Binds the statistics button of a statistics row each time the adapter delegate invokes it with
 * its payload list. It reads the PlayerStatistic of the holder's current item and colors the
 * button from the activity's themed tab colors. It then installs a click listener and subscribes
 * to the billing in-app support check, delivering the result on the main thread to
 * StatisticsPremiumObserver. The click listener and the subscription both receive the same
 * disposables bag, so disposing that bag ends them together.
 */
package app.wizard2;

import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.wiring.RxUtils;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.ui.PrimaryTextView;

import databinding.PlayerStatisticsViews;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsUpdateLambda implements Function1 {
    public final AdapterDelegateViewHolder<StatisticsItem> holder;
    public final BaseActivity activity;
    public final PlayerStatisticsViews views;
    public final CompositeDisposable disposables;
    public final Object billing;

    public StatisticsUpdateLambda(AdapterDelegateViewHolder<StatisticsItem> holder, BaseActivity activity, PlayerStatisticsViews views, CompositeDisposable disposables, Lazy billing) {
        this.holder = holder;
        this.activity = activity;
        this.views = views;
        this.disposables = disposables;
        this.billing = billing;
    }

    @Override
    public final Object invoke(Object items) {
        // The argument is the payload list; it must be non-null, but nothing else here reads it.
        Intrinsics.checkNotNullParameter((List) items, "it");
        // The statistic is read from the holder's current item on each call, so the listener and
        // observer capture whatever item is bound at that moment.
        PlayerStatistic statistic = holder.getItem().playerStatistic;
        BaseActivity activity = this.activity;
        // Colors are looked up anew on every call through the app component, so a theme change
        // shows up at the next bind.
        CustomTabColors colorScheme = WizardUtils.appComponent(activity).themedTabColors(activity);
        PlayerStatisticsViews views = this.views;
        PrimaryTextView statisticsButton = views.statisticsButton;
        statisticsButton.setTextColor(colorScheme.getOnColor());
        statisticsButton.setBackgroundColor(colorScheme.getContrastColor());
        statisticsButton.setOnClickListener(new StatisticsClickListener(disposables, activity, views, statistic));
        // The field is typed Object but must hold a Lazy of Billing, or these casts
        // throw.
        Single<Boolean> billingStates = ((Billing) ((Lazy) billing).getValue()).observeInAppSupported();
        // Each call adds another subscription to the shared bag. observeOn hands the billing
        // result to the main thread, so the observer, which holds the views, runs there.
        RxUtils.add(disposables, RxUtils.subscribe(billingStates.observeOn(AndroidSchedulers.mainThread()), new StatisticsPremiumObserver(views, statistic, activity)));
        return Unit.INSTANCE;
    }
}
