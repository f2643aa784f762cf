/*
 * Offers a product only while it is not owned. An unowned answer triggers a price load on the io
 * scheduler, and ConfirmDialogAction receives the price on the main thread together with the
 * purchase callback, activity, disposables and billing.
 */
package app.billing.premium;

import app.ui.BaseActivity;
import app.wiring.RxUtils;

import com.vanniktech.feature.billing.Billing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes whether the product is purchased. When it isn't, loads its price and offers it in a
 * confirm dialog; the purchase result then goes to onPurchase.
 */
public final class PurchaseStreamCallback implements Function1 {
  public final Function1 onPurchase;
  public final BaseActivity activity;
  public final CompositeDisposable disposables;
  public final Billing billing;

  public PurchaseStreamCallback(Function1 onPurchase, BaseActivity activity, CompositeDisposable disposables, Billing billing) {
    this.onPurchase = onPurchase;
    this.activity = activity;
    this.disposables = disposables;
    this.billing = billing;
  }

  @Override
  public final Object invoke(Object value) {
    final boolean purchased = (Boolean) value;
    // An owned product does nothing here, and onPurchase is not called.
    if (!purchased) {
      // Added to the disposables, so clearing them stops a pending price load.
      RxUtils.add(this.disposables, RxUtils.subscribe(this.billing.observePrice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
          new ConfirmDialogAction(this.onPurchase, this.activity, this.disposables, this.billing)));
    }
    return Unit.INSTANCE;
  }
}
