/*
 * Kotlin function whose invoke subscribes to whether billing supports in-app purchases, moves
 * delivery to the main thread and hands each value to an InventoryHandler made with 3 and the
 * activity; it returns Unit before any value arrives.
 */
package feature.wizard.currentgame;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.wiring.RxUtils;

import app.wizard.InventoryHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishGameTask implements Function0<Unit> {

  public final WizardCurrentGameActivity activity;

  public FinishGameTask(WizardCurrentGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    // The subscription joins the activity's disposables, so it is disposed together with them.
    RxUtils.add(activity.disposables, RxUtils.subscribe(activity.getBilling().observeInAppSupported().observeOn(AndroidSchedulers.mainThread()), new InventoryHandler(3, activity)));
    return Unit.INSTANCE;
  }
}
