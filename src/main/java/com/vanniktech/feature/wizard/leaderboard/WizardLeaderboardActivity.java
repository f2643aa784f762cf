/*
 * Shows the Wizard leaderboard as tabbed pages in a ViewPager, each page a RecyclerView fed by one
 * adapter from a lazily built list. The active WizardFilter lives in filterState; onCreate
 * subscribes to it through switchMap, so each new filter, whether it comes from the sort item or
 * the filter sheet, replaces the running query, and results reach a LeaderboardSetter on the main
 * thread. The options menu hides its filter and sort items while isLoading is true and draws the
 * sort item from sortOrder. Rows are LeaderboardItem values, drawn by one delegate for the empty
 * state and one for entries.
 */
package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.internal.Intrinsics;

import app.wiring.RxUtils;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import androidx.viewpager.widget.PagerAdapter;
import app.ui.ContextExtensionsKt;
import androidx.core.graphics.drawable.DrawableCompat;
import common.TitledRow;

import app.wizard.LeaderboardSetter;
import app.wizard.SupplierAdapter;
import app.wizard.ValueMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import io.reactivex.rxjava3.disposables.Disposable;

import sorting.SortingDirection;

import app.billing.premium.ScreenStateSupplier;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import app.wizard2.SettingsWizardPreferences;
import app.wizard2.UiLeaderboard;
import app.wizard2.WizardFilter;
import app.wizard2.WizardUtils;

import feature.wizard.currentgame.ViewProvider;

import app.db.query.MappingFunction;

import leaderboardbinding.LeaderboardBinding;

import app.theme.CustomTabColors;

import android.view.ViewGroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.feature.billing.BillingFlowKt;
import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.TabLayout;
import com.vanniktech.ui.Toolbar;
import com.vanniktech.ui.ViewPager;

import java.util.List;
import java.util.Set;
import com.vanniktech.wizard.R;

public final class WizardLeaderboardActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public final Object singleGameLazy;
    public final DslListAdapterDelegate emptyStateAdapter;
    /**
     * Holds the active filter; the sort item and the filter sheet read its latest value, and each
     * onNext restarts the query set up in onCreate.
     */
    public final BehaviorSubject<WizardFilter> filterState;
    public final Object allGamesLazy;
    public final DslListAdapterDelegate leaderboardAdapter;
    /**
     * Assigned in onCreate once all three child views are found; each later read throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public LeaderboardBinding binding;
    /**
     * Drives the sort item's title and icon and is separate from filter.sortingDirection, which
     * the sort item toggles; while null the item is hidden.
     */
    public SortingDirection sortOrder;
    /**
     * While true, onPrepareOptionsMenu hides both the filter and the sort item.
     */
    public boolean isLoading;
    /**
     * Yields the list of page adapters; its size sets both the page count and the offscreen page
     * limit.
     */
    public final Object pageAdaptersLazy;
    public final Object victoriesPercentageLazy;
    public final Object victoriesTotalLazy;

    public WizardLeaderboardActivity() {
        // NONE skips locking, so every lazy built with it must be read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // One adapter per tab, all built the same way (ViewProvider kind 1 = SupplierAdapter kind 3).
        this.victoriesTotalLazy = LazyKt.lazy(mode, new ViewProvider(this, 1));
        this.victoriesPercentageLazy = LazyKt.lazy(mode, new SupplierAdapter(3, this));
        this.singleGameLazy = LazyKt.lazy(mode, new ViewProvider(this, 1));
        this.allGamesLazy = LazyKt.lazy(mode, new SupplierAdapter(3, this));
        this.pageAdaptersLazy = LazyKt.lazy(mode, new ScreenStateSupplier(2, this));
        EmptyStateDelegate emptyStateDelegate = new EmptyStateDelegate();
        EmptyStateEntryPredicate emptyStateEntryPredicate = new EmptyStateEntryPredicate(3);
        EmptyStateViewInflater emptyStateViewInflater = EmptyStateViewInflater.INSTANCE;
        // The adapter picks this delegate for items the predicate accepts, inflates
        // empty_state_item through the inflater, and then runs EmptyStateDelegate on the new
        // holder.
        this.emptyStateAdapter = new DslListAdapterDelegate<>(R.layout.empty_state_item, emptyStateEntryPredicate, emptyStateDelegate, emptyStateViewInflater);
        ValueMapper valueMapper = new ValueMapper(3);
        LeaderboardEntryPredicate leaderboardEntryPredicate = new LeaderboardEntryPredicate(3);
        LeaderboardViewInflater leaderboardViewInflater = LeaderboardViewInflater.INSTANCE;
        // Same wiring for leaderboard rows: wizard_leaderboard_item, chosen by
        // LeaderboardEntryPredicate, with ValueMapper setting up each holder.
        this.leaderboardAdapter = new DslListAdapterDelegate<>(R.layout.wizard_leaderboard_item, leaderboardEntryPredicate, valueMapper, leaderboardViewInflater);
        // Starting with a default means getValue() returns a filter from the first call, which
        // FilterSheetAction relies on, and the subscription in onCreate runs its first query at
        // once.
        this.filterState = BehaviorSubject.createDefault(WizardFilter.DEFAULT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.wizard_leaderboard, null, false);
        // id tracks the id being looked up, so the exception after the nested checks names
        // whichever view was missing.
        int id = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    // The binding is built only when all three views exist; otherwise control
                    // falls through to the exception below.
                    this.binding = new LeaderboardBinding((LinearLayout) view, tabLayout, toolbar, viewPager);
                    CustomTabColors colors = WizardUtils.appComponent(this).themedTabColors(this);
                    LeaderboardBinding rootBinding = this.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The themed background tint goes onto the root before it becomes the content
                    // view.
                    root.setBackgroundColor(colors.getBackgroundTint());
                    LeaderboardBinding contentBinding = this.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setContentView(contentBinding.root);
                    LeaderboardBinding toolbarBinding = this.binding;
                    if (toolbarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The toolbar must be installed as the support action bar before the
                    // getSupportActionBar calls below can return it.
                    setSupportActionBar(toolbarBinding.toolbar);
                    // Each action-bar call below is skipped when getSupportActionBar() returns
                    // null.
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(getString(R.string.wizard_leaderboard_title));
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    ActionBar actionBar2 = getSupportActionBar();
                    if (actionBar2 != null) {
                        actionBar2.setHomeActionContentDescription(ActivityTransitions.getHomeDescription(this));
                    }
                    ActionBar actionBar3 = getSupportActionBar();
                    if (actionBar3 != null) {
                        actionBar3.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this));
                    }
                    // This first read forces pageAdaptersLazy. The pager and the offscreen limit
                    // below both use this same list.
                    LeaderboardPagerAdapter leaderboardPagerAdapter = new LeaderboardPagerAdapter(this, (List) ((Lazy) this.pageAdaptersLazy).getValue());
                    LeaderboardBinding pagerBinding = this.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pagerBinding.viewPager.setAdapter(leaderboardPagerAdapter);
                    LeaderboardBinding pageLimitBinding = this.binding;
                    if (pageLimitBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int size = leaderboardPagerAdapter.adapters.size();
                    // With every page inside the limit, none is destroyed while swiping; for
                    // example, four adapters give a limit of four, so all four pages stay built.
                    pageLimitBinding.viewPager.setOffscreenPageLimit(size);
                    LeaderboardBinding tabsBinding = this.binding;
                    if (tabsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager pager = tabsBinding.viewPager;
                    // setupWithViewPager builds one tab per page from getPageTitle, so every
                    // adapter position needs a title; a fifth page would throw there.
                    tabsBinding.tabLayout.setupWithViewPager(pager);
                    WizardUtils.appComponent(this);
                    // Set before the subscription so the first prepared menu shows the sort item
                    // with the DESCENDING title and icon.
                    this.sortOrder = SortingDirection.DESCENDING;
                    MappingFunction mappingFunction = new MappingFunction(5, this);
                    // switchMap drops the previous inner query when a new filter arrives, so
                    // results for an outdated filter never reach LeaderboardSetter; observeOn
                    // moves delivery to the main thread. The default filter starts the first query
                    // as soon as this subscribes.
                    Disposable disposable = RxUtils.subscribe(this.filterState.switchMap(filter -> (ObservableSource<Object>) mappingFunction.invoke(filter)).observeOn(AndroidSchedulers.mainThread()), new LeaderboardSetter(1, this));
                    // Added to the activity's disposables, which hold the subscription from here
                    // on.
                    RxUtils.add(this.disposables, disposable);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.wizard_leaderboard, menu);
        // Icons are tinted before super runs, with the toolbar colour.
        CustomTabColors colors = WizardUtils.appComponent(this).themedTabColors(this);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // wrap and mutate give the icon its own state, so the tint does not spill onto
                // other users of the same drawable.
                DrawableCompat.setTint(DrawableCompat.wrap(icon).mutate(), colors.toolbarColors.resolve(colors.night));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        SortingDirection direction;
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // The up arrow enabled in onCreate just closes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == R.id.wizard_leaderboard_sort) {
            WizardFilter filter = (WizardFilter) this.filterState.getValue();
            if (filter != null) {
                // Toggles the current sorting direction, which defaults to descending.
                int ordinal = (filter.sortingDirection != null ? filter.sortingDirection : SortingDirection.DESCENDING).ordinal();
                // Ordinal 0 becomes DESCENDING and ordinal 1 becomes ASCENDING; any other ordinal
                // throws NoWhenBranchMatchedException.
                if (ordinal == 0) {
                    direction = SortingDirection.DESCENDING;
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    direction = SortingDirection.ASCENDING;
                }
                Set<String> playerIds = filter.playerIds;
                Intrinsics.checkNotNullParameter(playerIds, "playerIds");
                // Only the direction changes; the player ids, onlyBetween and both dates are
                // copied, and onNext reruns the query through the switchMap in onCreate.
                this.filterState.onNext(new WizardFilter(playerIds, filter.onlyBetween, direction, filter.startDate, filter.endDate));
            }
        } else {
            // Unknown items go to the superclass, while sort and filter both end at return true.
            if (itemId != R.id.wizard_leaderboard_filter) {
                return super.onOptionsItemSelected(item);
            }
            SettingsWizardPreferences settingsStore = WizardUtils.appComponent(this).settingsStore;
            // The counter is raised before it is read, so the first tap sees 1, and limitReached
            // first becomes true on the sixth tap, when count is 6.
            settingsStore.setShouldPayForFilteringInvocations(settingsStore.getShouldPayForFilteringInvocations() + 1);
            int count = settingsStore.getShouldPayForFilteringInvocations();
            boolean limitReached = count > 5;
            // FilterSheetAction refers to openFilterBottomSheet on this activity; the purchase
            // flow receives it together with limitReached and the product values, and the returned
            // Disposable joins disposables.
            RxUtils.add(this.disposables, BillingFlowKt.createPurchaseFlow(this, limitReached, WizardUtils.allProducts, WizardUtils.unlimitedFiltering,
                    new FilterSheetAction(0, this, WizardLeaderboardActivity.class, "openFilterBottomSheet",
                    "openFilterBottomSheet()Lio/reactivex/disposables/Disposable;", 0)));
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        int titleId;
        String title;
        Intrinsics.checkNotNullParameter(menu, "menu");
        menu.findItem(R.id.wizard_leaderboard_filter).setVisible(!this.isLoading);
        MenuItem sortItem = menu.findItem(R.id.wizard_leaderboard_sort);
        sortItem.setVisible((this.isLoading || this.sortOrder == null) ? false : true);
        SortingDirection sortOrder = this.sortOrder;
        Drawable drawable = null;
        if (sortOrder != null) {
            int ordinal = sortOrder.ordinal();
            // Ordinal 0 uses the ascending title and icon and ordinal 1 the descending ones; any
            // other ordinal throws.
            if (ordinal == 0) {
                titleId = R.string.wizard_sort_ascending;
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                titleId = R.string.wizard_sort_descending;
            }
            title = getString(titleId);
        } else {
            title = null;
        }
        sortItem.setTitle(title);
        SortingDirection iconSortOrder = this.sortOrder;
        if (iconSortOrder != null) {
            int ordinal = iconSortOrder.ordinal();
            // The descending icon is the starting value and is replaced only for ordinal 0.
            int iconId = R.drawable.ic_sort_descending;
            if (ordinal == 0) {
                iconId = R.drawable.ic_sort_ascending;
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            Drawable icon = ContextExtensionsKt.getDrawableOrThrow(this, iconId);
            CustomTabColors colors = WizardUtils.appComponent(this).themedTabColors(this);
            // Mutated before tinting so other uses of the same drawable keep their colour.
            drawable = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTint(drawable, colors.toolbarColors.resolve(colors.night));
        }
        // drawable stays null when sortOrder is null, which clears the item's icon.
        sortItem.setIcon(drawable);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Row model for both page lists; getId identifies a row, giving the constant "empty" for the
     * empty state and the leaderboard title for an entry.
     */
    public interface LeaderboardItem {
        String getId();

        /**
         * Empty-state row with a fixed emoji and no subtitle or cta, so only the title varies
         * between instances.
         */
        final class EmptyStateEntry implements LeaderboardItem, TitledRow {
            public final String title;

            public EmptyStateEntry(String title) {
                this.title = title;
            }

            @Override
            public final String getId() {
                return "empty";
            }

            @Override
            public final String getEmoji() {
                return "🏆";
            }

            @Override
            public final String getTitle() {
                return this.title;
            }

            @Override
            public final String getSubtitle() {
                return null;
            }

            @Override
            public final String getCta() {
                return null;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Equality and hashCode use only the title, which must be non-null or these calls
                // throw NullPointerException.
                return obj instanceof EmptyStateEntry && this.title.equals(((EmptyStateEntry) obj).title);
            }

            @Override
            public final int hashCode() {
                return (-1568851901 + this.title.hashCode()) * 961;
            }

            @Override
            public final String toString() {
                return "EmptyStateEntry(id=empty, emoji=🏆, title=" + this.title + ", subtitle=null, cta=null)";
            }
        }

        /**
         * Leaderboard row whose id is copied from the leaderboard's title at construction; two
         * entries with the same title share an id even when their leaderboards differ.
         */
        final class LeaderboardEntry implements LeaderboardItem {
            public final UiLeaderboard leaderboard;
            public final String id;

            public LeaderboardEntry(UiLeaderboard uiLeaderboard) {
                this.leaderboard = uiLeaderboard;
                this.id = uiLeaderboard.title;
            }

            @Override
            public final String getId() {
                return this.id;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LeaderboardEntry)) {
                    return false;
                }
                LeaderboardEntry other = (LeaderboardEntry) obj;
                // Both the leaderboard and the id must match; hashCode combines the same two
                // fields, so it agrees with this check.
                return Intrinsics.areEqual(this.leaderboard, other.leaderboard) && Intrinsics.areEqual(this.id, other.id);
            }

            @Override
            public final int hashCode() {
                return this.id.hashCode() + (this.leaderboard.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return "LeaderboardEntry(leaderboard=" + this.leaderboard + ", id=" + this.id + ")";
            }
        }
    }

    /**
     * Serves one page per adapter in the list; the page count is the list size, and each page's
     * view is also its key object.
     */
    public static final class LeaderboardPagerAdapter extends PagerAdapter {
        public final WizardLeaderboardActivity activity;
        public final List<RecyclerView.Adapter<?>> adapters;

        public LeaderboardPagerAdapter(WizardLeaderboardActivity activity, List adapters) {
            Intrinsics.checkNotNullParameter(adapters, "adapters");
            this.activity = activity;
            this.adapters = adapters;
        }

        @Override
        public final int getCount() {
            return this.adapters.size();
        }

        /**
         * Positions 0 and 1 format the victories string with "#" and "%" respectively, 2 and 3 use
         * the single-game and all-games strings, and any other position throws
         * IllegalStateException.
         */
        @Override
        public final CharSequence getPageTitle(int position) {
            Context context = this.activity;
            if (position == 0) {
                return app.core.TextFormatter.from(context).format("#", context.getString(R.string.wizard_leaderboard_victories));
            }
            if (position == 1) {
                return app.core.TextFormatter.from(context).format("%", context.getString(R.string.wizard_leaderboard_victories));
            }
            if (position == 2) {
                String title = context.getString(R.string.wizard_leaderboard_single_game);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                return title;
            }
            if (position != 3) {
                throw new IllegalStateException("Unknown");
            }
            String title = context.getString(R.string.wizard_leaderboard_all_games);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            return title;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.wizard_leaderboard_page, container, false);
            // The root of wizard_leaderboard_page must be the app's RecyclerView; any other root
            // fails the cast below after it has already been added to the container.
            container.addView(view);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            com.vanniktech.ui.RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) view;
            // Each page shows the adapter at the same index in the list.
            recyclerView.setAdapter(this.adapters.get(position));
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Context hostContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(hostContext, "getContext(...)");
            // Theme colours come from the activity hosting the list's context, and the divider
            // colour is resolved with their night flag.
            CustomTabColors colors = WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(hostContext));
            gradientDrawable.setColor(colors.themingColors.dividerColors.resolve(colors.night));
            // Width and height both use the divider dimension; a vertical DividerItemDecoration
            // draws each divider with the drawable's intrinsic height.
            gradientDrawable.setSize(recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.wizard_leaderboard_divider), recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.wizard_leaderboard_divider));
            decoration.setDrawable(gradientDrawable);
            recyclerView.addItemDecoration(decoration);
            // Insets are requested again only when the list is already attached to a window.
            if (recyclerView.isAttachedToWindow()) {
                recyclerView.requestApplyInsets();
            }
            // Returning the view as the key lets isViewFromObject match by identity and lets
            // destroyItem remove it directly.
            return recyclerView;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
