/*
 * A Function1 with three behaviours chosen by kind. Kind 0 reads the trimmed text of a name
 * dialog. Kind 1 takes a pair of leaderboards and filter and updates the leaderboard activity's
 * loading flag, sort order and menu. It then fills the activity's four list adapters with entries
 * or a shared empty-state row. Any other kind stores a Boolean into the saved game configuration.
 */
package app.wizard;

import dialogbindings.NameDialogBinding;
import app.wizard2.AppContainer;
import app.wizard2.Leaderboards;
import app.wizard2.UiLeaderboard;
import app.wizard2.WizardFilter;
import app.wizard2.WizardGameConfiguration;
import app.wizard2.SettingsWizardPreferences;

import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.vanniktech.wizard.R;

public final class LeaderboardSetter implements Function1 {

    public final int kind;
    public final Object owner;

    public LeaderboardSetter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {

                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                // String.valueOf turns a null text into "null"; "  abc  " yields "abc".
                return StringsKt.trim(String.valueOf(((NameDialogBinding) owner).editText.getText())).toString();
            }

            case 1: {

                Pair<Leaderboards, WizardFilter> pair = (Pair) obj;
                Leaderboards leaderboards = pair.getFirst();
                WizardFilter filter = pair.component2();
                Intrinsics.checkNotNullExpressionValue(filter, "component2(...)");
                boolean hasEmptyList = leaderboards.hasEmptyList();
                // Loading is true only when the leaderboards are empty and the filter narrows
                // nothing: no player ids, no start date and no end date. For example, empty
                // leaderboards with one selected player give false.
                if (hasEmptyList) {
                    hasEmptyList = filter.playerIds.isEmpty() && filter.startDate == null && filter.endDate == null;
                }

                WizardLeaderboardActivity activity = (WizardLeaderboardActivity) this.owner;

                // Both fields are set before invalidateOptionsMenu, so the rebuilt menu reads the
                // new values.
                activity.isLoading = hasEmptyList;
                activity.sortOrder = leaderboards.sortingDirection;
                activity.invalidateOptionsMenu();

                String emptyTitle = activity.getString(R.string.wizard_leaderboard_empty);
                Intrinsics.checkNotNullExpressionValue(emptyTitle, "getString(...)");
                // One immutable single-item list is reused by every adapter that shows the empty
                // state.
                List emptyState = Collections.singletonList(new WizardLeaderboardActivity.LeaderboardItem.EmptyStateEntry(emptyTitle));

                List<WizardLeaderboardActivity.LeaderboardItem> items;

                // Lazy.getValue creates the adapter on first access and returns that same adapter
                // afterwards.
                final AsyncListDifferDelegationAdapter victoriesTotalAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) activity.victoriesTotalLazy).getValue();

                // This rechecks leaderboards.hasEmptyList() rather than the local flag narrowed by
                // the filter. Empty leaderboards therefore show the empty row whether or not a
                // filter is set.
                if (leaderboards.hasEmptyList()) {
                    items = emptyState;

                } else {
                    List<UiLeaderboard> victoriesTotal = leaderboards.victoriesTotal;
                    // collectionSizeOrDefault returns the list's size, so the ArrayList is sized
                    // for one entry per row; row order is kept.
                    items = new ArrayList(CollectionsKt.collectionSizeOrDefault(victoriesTotal, 10));
                    for (final UiLeaderboard uiLeaderboard : victoriesTotal) {
                        items.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard));
                    }
                }
                // setItems hands the list to the adapter's AsyncListDiffer, which diffs it against
                // the current items.
                victoriesTotalAdapter.setItems(items);

                // The same empty-or-entries choice repeats for the percentage, single-game and
                // all-games adapters.
                final AsyncListDifferDelegationAdapter victoriesPercentageAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) activity.victoriesPercentageLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    items = emptyState;

                } else {
                    List<UiLeaderboard> victoriesPercentage = leaderboards.victoriesPercentage;
                    items = new ArrayList(CollectionsKt.collectionSizeOrDefault(victoriesPercentage, 10));
                    for (final UiLeaderboard uiLeaderboard : victoriesPercentage) {
                        items.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard));
                    }
                }
                victoriesPercentageAdapter.setItems(items);

                final AsyncListDifferDelegationAdapter singleGameAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) activity.singleGameLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    items = emptyState;

                } else {
                    List<UiLeaderboard> singleGame = leaderboards.singleGame;
                    items = new ArrayList(CollectionsKt.collectionSizeOrDefault(singleGame, 10));
                    for (final UiLeaderboard uiLeaderboard : singleGame) {
                        items.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard));
                    }
                }
                singleGameAdapter.setItems(items);

                final AsyncListDifferDelegationAdapter allGamesAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) activity.allGamesLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    items = emptyState;

                } else {
                    List<UiLeaderboard> allGames = leaderboards.allGames;
                    items = new ArrayList(CollectionsKt.collectionSizeOrDefault(allGames, 10));
                    for (final UiLeaderboard uiLeaderboard : allGames) {
                        items.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard));
                    }
                }
                allGamesAdapter.setItems(items);
                return Unit.INSTANCE;
            }

            default: {

                Boolean playRoundsBackDown = (Boolean) obj;
                final SettingsWizardPreferences settingsStore = ((AppContainer) owner).settingsStore;
                WizardGameConfiguration configuration = settingsStore.getWizardGameConfiguration();
                // A null Boolean throws NullPointerException here, after the current configuration
                // was read but before anything is written.
                Intrinsics.checkNotNull(playRoundsBackDown);

                // Reads the stored configuration, then writes back a copy built with the given
                // Boolean. Applying the same Boolean twice leaves the same stored result.
                settingsStore.setWizardGameConfiguration(WizardGameConfiguration.copy(configuration, playRoundsBackDown, null, 2));
                return Unit.INSTANCE;
            }

        }
    }
}
