/*
 * Lazily supplies an object that depends on its owner: a remove-ads billing object for the
 * current-game screen, a delegating list adapter for the leaderboard, or an action adapter for the
 * players view.
 */
package feature.wizard.currentgame;

import android.view.KeyEvent;

import com.vanniktech.feature.billing.BillingFactoryKt;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.feature.wizard.players.WizardPlayersView;

import app.ui.ActionItemAdapter;
import app.ui.BaseActivity;
import app.ui.ItemLabelAdapter;

import app.wiring.AdapterDelegateFunction;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Kind selects what invoke() builds, and owner must match it. 0 needs a WizardCurrentGameActivity, 1 a
 * WizardLeaderboardActivity, and any other kind a WizardPlayersView.
 */
public final class ViewProvider implements Function0<Object> {

  public final int kind;

  public final KeyEvent.Callback owner;

  public ViewProvider(KeyEvent.Callback owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        // The owner is cast twice, once as the activity and once as BaseActivity for its
        // disposables; an owner of another class throws ClassCastException.
        return BillingFactoryKt.createRemoveAdsBilling((WizardCurrentGameActivity) owner, ((BaseActivity) owner).disposables);
      case 1:
        // Delegate order matters: the leaderboard delegate is placed before the empty-state
        // delegate.
        return new AsyncListDifferDelegationAdapter<>(new ItemLabelAdapter(new AdapterDelegateFunction(2)), new AdapterDelegate[] {((WizardLeaderboardActivity) owner).leaderboardAdapter, ((WizardLeaderboardActivity) owner).emptyStateAdapter});
      default:
        // Every call builds a new adapter, so callers that want a single instance must keep the
        // result themselves.
        return new ActionItemAdapter<>((WizardPlayersView) owner);
    }
  }
}
