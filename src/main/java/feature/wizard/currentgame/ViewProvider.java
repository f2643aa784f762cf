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

/**
 * Type selects what a() builds, and view must match it. 0 needs a WizardCurrentGameActivity, 1 a
 * WizardLeaderboardActivity, and any other type a WizardPlayersView.
 */
public final class ViewProvider implements D5.a_2 {

  public final int type;

  public final KeyEvent.Callback view;

  public ViewProvider(KeyEvent.Callback view, int type) {
    this.type = type;
    this.view = view;
  }

  @Override
  public Object a() {
    switch (type) {
      case 0:
        return BillingFactoryKt.createRemoveAdsBilling((WizardCurrentGameActivity) view, ((BaseActivity) view).disposables);
      case 1:
        return new V3.d_2<>(new ItemLabelAdapter(new AdapterDelegateFunction(2)), new V3.b_2[] {((WizardLeaderboardActivity) view).leaderboardAdapter, ((WizardLeaderboardActivity) view).emptyStateAdapter});
      default:
        return new ActionItemAdapter<>((WizardPlayersView) view);
    }
  }
}
