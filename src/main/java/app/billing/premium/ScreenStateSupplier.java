package app.billing.premium;

import app.wizard2.WizardUtils;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import feature.wizard.currentgame.PreferencesHolder;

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
        AsyncListDifferDelegationAdapter viewModelAdapter;
        switch (this.kind) {
            case 0:
                return ((PlayBilling) this.owner).supportMeBilling.isBillingForInAppSupported();
            case 1:
                return new PreferencesHolder(WizardUtils.appComponent((WizardCurrentGameActivity) this.owner).settingsStore);
            default:
                wizardLeaderboardActivity = (WizardLeaderboardActivity) this.owner;
                viewModelAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.viewModelLazy).getValue();
                AsyncListDifferDelegationAdapter settingsAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.settingsLazy).getValue();
                AsyncListDifferDelegationAdapter eventsAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.eventsLazy).getValue();
                AsyncListDifferDelegationAdapter filtersAdapter = (AsyncListDifferDelegationAdapter) ((Lazy) wizardLeaderboardActivity.filtersLazy).getValue();
                return CollectionsKt.listOf(viewModelAdapter, settingsAdapter, eventsAdapter, filtersAdapter);
        }
    }
}
