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
 * Type selects what invoke() builds, and view must match it. 0 needs a WizardCurrentGameActivity, 1 a
 * WizardLeaderboardActivity, and any other type a WizardPlayersView.
 */
public final class ViewProvider implements Function0<Object> {

  public final int type;

  public final KeyEvent.Callback view;

  public ViewProvider(KeyEvent.Callback view, int type) {
    this.type = type;
    this.view = view;
  }

  @Override
  public Object invoke() {
    switch (type) {
      case 0:
        return BillingFactoryKt.createRemoveAdsBilling((WizardCurrentGameActivity) view, ((BaseActivity) view).disposables);
      case 1:
        return new AsyncListDifferDelegationAdapter<>(new ItemLabelAdapter(new AdapterDelegateFunction(2)), new AdapterDelegate[] {((WizardLeaderboardActivity) view).leaderboardAdapter, ((WizardLeaderboardActivity) view).emptyStateAdapter});
      default:
        return new ActionItemAdapter<>((WizardPlayersView) view);
    }
  }
}
