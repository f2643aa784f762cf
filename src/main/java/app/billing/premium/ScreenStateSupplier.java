package app.billing.premium;

import app.adapters.ItemAdapter;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;

import core.SynchronizedLazy;

import database.WizardAppExtensions;

import functions.Action;

import recycler.Adapters;

import feature.wizard.currentgame.PreferencesHolder;

public final class ScreenStateSupplier implements Action {
    public final Object owner;
    public final int kind;

    public ScreenStateSupplier(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        WizardLeaderboardActivity wizardLeaderboardActivity;
        ItemAdapter value;
        switch (this.kind) {
            case 0:
                return ((PlayBilling) this.owner).billingProvider.isSupported();
            case 1:
                int i = WizardCurrentGameActivity.DEFAULT_INT;
                return new PreferencesHolder(WizardAppExtensions.appComponent((WizardCurrentGameActivity) this.owner).preferences);
            default:
                int i2 = WizardLeaderboardActivity.INITIAL_VALUE;
                wizardLeaderboardActivity = (WizardLeaderboardActivity) this.owner;
                value = (ItemAdapter) ((SynchronizedLazy) wizardLeaderboardActivity.firstAdapter).getValue();
                ItemAdapter itemAdapter = (ItemAdapter) ((SynchronizedLazy) wizardLeaderboardActivity.secondAdapter).getValue();
                ItemAdapter itemAdapter1 = (ItemAdapter) ((SynchronizedLazy) wizardLeaderboardActivity.thirdAdapter).getValue();
                ItemAdapter itemAdapter2 = (ItemAdapter) ((SynchronizedLazy) wizardLeaderboardActivity.fourthAdapter).getValue();
                return Adapters.combine(new ItemAdapter[]{value, itemAdapter, itemAdapter1, itemAdapter2});
        }
    }
}
