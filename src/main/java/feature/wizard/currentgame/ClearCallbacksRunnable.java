/*
 * Runs on demand to clear every pending callback and message from the current-game activity's
 * handler at once.
 */
package feature.wizard.currentgame;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

public final class ClearCallbacksRunnable implements Runnable {

  public final WizardCurrentGameActivity activity;

  public ClearCallbacksRunnable(WizardCurrentGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.handler.removeCallbacksAndMessages(null);
  }
}
