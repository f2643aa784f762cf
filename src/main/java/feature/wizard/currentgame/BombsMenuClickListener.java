package feature.wizard.currentgame;

import android.view.View;

import app.billing.RoomConfigurator;

import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity;

import m.T_2;

import app.theme.CustomTabColors;

import ui.ColoredText;

public final class BombsMenuClickListener implements View.OnClickListener {

  public final WizardBiddingActivity activity;

  public final CurrentWizardPlayerBiddingRound round;

  public final CustomTabColors bombsProvider;

  public BombsMenuClickListener(WizardBiddingActivity activity, CurrentWizardPlayerBiddingRound round, CustomTabColors bombssProvider) {
    this.activity = activity;
    this.round = round;
    this.bombsProvider = bombssProvider;
  }

  @Override
  public void onClick(View v) {
    // Popup of possible bomb counts anchored on the bombs view. Round 3, for example, yields four
    // entries: 0, 1, 2 and 3.
    final T_2 bombsMenu = new T_2(activity, activity.binding.bombs);
    // One entry for every value from 0 up to and including the round.
    for (int i = 0; i <= round.round; i++) {
      bombsMenu.a.a(0, 0, 0, ColoredText.colorize(bombsProvider.textColor(), String.valueOf(i)));
    }

    bombsMenu.d = new RoomConfigurator(4, activity);

    // Shows the popup unless it is already showing; an anchor view is required.
    final androidx.appcompat.view.menu.i_2 popupHelper = bombsMenu.c;
    if (popupHelper.b()) {
      return;
    }
    if (popupHelper.e == null) {
      throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }
    popupHelper.d(0, 0, false, false);
  }
}
