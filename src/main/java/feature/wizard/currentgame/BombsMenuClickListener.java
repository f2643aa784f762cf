package feature.wizard.currentgame;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity;

import app.theme.CustomTabColors;

public final class BombsMenuClickListener implements View.OnClickListener {

  public final WizardBiddingActivity activity;

  public final CurrentWizardPlayerBiddingRound round;

  public final CustomTabColors colors;

  public BombsMenuClickListener(WizardBiddingActivity activity, CurrentWizardPlayerBiddingRound round, CustomTabColors colors) {
    this.activity = activity;
    this.round = round;
    this.colors = colors;
  }

  @Override
  public void onClick(View v) {
    // Popup of possible bomb counts anchored on the bombs view. Round 3, for example, yields four
    // entries: 0, 1, 2 and 3.
    final PopupMenu bombsMenu = new PopupMenu(activity, activity.binding.bombs);
    // One entry for every value from 0 up to and including the round, in the theme's text colour.
    for (int i = 0; i <= round.round; i++) {
      final SpannableString title = new SpannableString(String.valueOf(i));
      title.setSpan(new ForegroundColorSpan(colors.getTextColor()), 0, title.length(), 0);
      bombsMenu.getMenu().add(0, 0, 0, title);
    }

    // The picked count goes into the bombs count, whose text changes update the screen.
    bombsMenu.setOnMenuItemClickListener(item -> {
      activity.binding.bombsCount.setText(item.getTitle().toString());
      return true;
    });

    bombsMenu.show();
  }
}
