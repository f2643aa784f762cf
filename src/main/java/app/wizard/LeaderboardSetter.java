package app.wizard;

import dialogbindings.NameDialogBinding;
import app.wizard2.AppContainer;
import app.wizard2.Leaderboards;
import app.wizard2.UiLeaderboard;
import app.wizard2.WizardFilter;
import app.wizard2.WizardGameConfiguration;
import app.wizard2.WizardPreferences2;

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

/**
 * kind selects the behaviour. 0 reads the dialog text, 1 renders leaderboards, and any other value
 * updates the game configuration.
 */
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
                // The Unit is ignored. The result is the EditText's current text with surrounding
                // whitespace trimmed, and it is never null.
                return StringsKt.trim(String.valueOf(((NameDialogBinding) owner).editText.getText())).toString();
            }

            case 1: {

                Pair<Leaderboards, WizardFilter> pair = (Pair) obj;
                Leaderboards leaderboards = pair.getFirst();
                WizardFilter filter = pair.component2();
                Intrinsics.checkNotNullExpressionValue(filter, "component2(...)");
                boolean hasEmptyList = leaderboards.hasEmptyList();
                // Loading is set only when the leaderboards are empty and no filter is active (no
                // players, no start date, no end date). Empty results under a filter show the
                // empty-state entry instead.
                if (hasEmptyList) {
                    hasEmptyList = filter.playerIds.isEmpty() && filter.startDate == null && filter.endDate == null;
                }

                WizardLeaderboardActivity wizardLeaderboardActivity = (WizardLeaderboardActivity) this.owner;

                wizardLeaderboardActivity.isLoading = hasEmptyList;
                wizardLeaderboardActivity.sortOrder = leaderboards.sortingDirection;
                // Runs after sortOrder is set, so the rebuilt menu reflects the new direction.
                wizardLeaderboardActivity.invalidateOptionsMenu();

                String string = wizardLeaderboardActivity.getString(2131821064);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // One empty-state list instance is shared by all four adapters when there is no
                // data.
                List singletonList = Collections.singletonList(new WizardLeaderboardActivity.LeaderboardItem.EmptyStateEntry(string));

                List<WizardLeaderboardActivity.LeaderboardItem> arrayList;

                // Each adapter shows one list: this one victoriesTotal, then victoriesPercentage,
                // singleGame and allGames. All four switch to the empty state together.
                final AsyncListDifferDelegationAdapter viewModelAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.viewModelLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    arrayList = singletonList;

                } else {
                    List<UiLeaderboard> victoriesTotal = leaderboards.victoriesTotal;
                    // Presized to the source list's size.
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(victoriesTotal, 10));
                    for (final UiLeaderboard uiLeaderboard : victoriesTotal) {
                        arrayList.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard));
                    }
                }
                viewModelAdapter.setItems(arrayList);

                final AsyncListDifferDelegationAdapter settingsAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.settingsLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    arrayList = singletonList;

                } else {
                    List<UiLeaderboard> victories2 = leaderboards.victoriesPercentage;
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(victories2, 10));
                    for (final UiLeaderboard uiLeaderboard2 : victories2) {
                        arrayList.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard2));
                    }
                }
                settingsAdapter.setItems(arrayList);

                final AsyncListDifferDelegationAdapter eventsAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.eventsLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    arrayList = singletonList;

                } else {
                    List<UiLeaderboard> score = leaderboards.singleGame;
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(score, 10));
                    for (final UiLeaderboard uiLeaderboard3 : score) {
                        arrayList.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard3));
                    }
                }
                eventsAdapter.setItems(arrayList);

                final AsyncListDifferDelegationAdapter filtersAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.filtersLazy).getValue();

                if (leaderboards.hasEmptyList()) {
                    arrayList = singletonList;

                } else {
                    List<UiLeaderboard> allGames = leaderboards.allGames;
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allGames, 10));
                    for (final UiLeaderboard uiLeaderboard4 : allGames) {
                        arrayList.add(new WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry(uiLeaderboard4));
                    }
                }
                filtersAdapter.setItems(arrayList);
                return Unit.INSTANCE;
            }

            default: {

                Boolean bool = (Boolean) obj;
                // Stores a copy of the current game configuration that carries the new flag. A
                // null flag fails at checkNotNull.
                final WizardPreferences2 wizardPreferences2 = ((AppContainer) owner).settingsStore;
                WizardGameConfiguration gameConfiguration2 = wizardPreferences2.getWizardGameConfiguration();
                Intrinsics.checkNotNull(bool);

                wizardPreferences2.setWizardGameConfiguration(WizardGameConfiguration.copy(gameConfiguration2, bool, null, 2));
                return Unit.INSTANCE;
            }

        }
    }
}
