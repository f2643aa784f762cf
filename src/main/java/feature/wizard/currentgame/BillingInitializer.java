package feature.wizard.currentgame;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.wiring.RxUtils;

import app.wizard.InventoryHandler;

public final class BillingInitializer implements D5.a_2 {

  public final WizardCurrentGameActivity activity;

  public BillingInitializer(WizardCurrentGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object a() {
    // The subscription joins the activity's disposables, so it is disposed together with them.
    RxUtils.addDisposable(activity.disposables, RxUtils.subscribe(new h5.j_2<>(activity.getBilling().observeInventory(), V4.a_2.a()), new InventoryHandler(3, activity)));
    return q5.x_2.a;
  }
}
