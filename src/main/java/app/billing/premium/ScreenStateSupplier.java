/*
 * Lazily supplies screen values by kind. Kind 0 reports whether in-app billing is supported, and
 * kind 1 builds a TextSizePreference over the app's settings store. Any other kind collects the
 * leaderboard activity's four adapters into one list. The adapters come from Lazy fields, so
 * reading them here creates any that were not yet made.
 */
package app.billing.premium;

import app.wizard2.WizardUtils;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import feature.wizard.currentgame.TextSizePreference;

public final class ScreenStateSupplier implements Function0 {
    public final Object owner;
    public final int kind;

    public ScreenStateSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WizardLeaderboardActivity wizardLeaderboardActivity;
        AsyncListDifferDelegationAdapter victoriesTotalAdapter;
        switch (this.kind) {
            case 0:
                // The result is returned boxed, because invoke must return an Object.
                return ((PlayBilling) this.owner).supportMeBilling.isBillingForInAppSupported();
            case 1:
                return new TextSizePreference(WizardUtils.appComponent((WizardCurrentGameActivity) this.owner).settingsStore);
            default:
                wizardLeaderboardActivity = (WizardLeaderboardActivity) this.owner;
                victoriesTotalAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.victoriesTotalLazy).getValue();
                AsyncListDifferDelegationAdapter victoriesPercentageAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.victoriesPercentageLazy).getValue();
                AsyncListDifferDelegationAdapter singleGameAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.singleGameLazy).getValue();
                AsyncListDifferDelegationAdapter allGamesAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.allGamesLazy).getValue();
                // The list order is total victories, victory percentage, single game, then all
                // games; any code that indexes into the list depends on that order.
                return CollectionsKt.listOf(victoriesTotalAdapter, victoriesPercentageAdapter, singleGameAdapter, allGamesAdapter);
        }
    }
}
