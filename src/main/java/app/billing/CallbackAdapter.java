/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces, forwarding each call to
 * delegate. The delegate is cast to the type chosen by kind.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.billing.premium.PurchaseHandler;
import app.billing.premium.WizardActionFunction;

import com.vanniktech.feature.billing.SupportMeActivity;

public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
  public final int kind;

  public final Function1 delegate;

  public CallbackAdapter(int kind, Function1 delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public void accept(Object p0) {
    Function1 delegate = this.delegate;
    switch (this.kind) {
      // accept treats kind 2 as a WizardActionFunction, and every other kind assumes an
      // ActionHandler.
      case 2:
        ((WizardActionFunction) delegate).invoke(p0);
        return;
      default:
        ((ActionHandler) delegate).invoke(p0);
        return;
    }
  }

  @Override
  public Object apply(Object p0) {
    switch (this.kind) {
      // apply casts the delegate's result to SingleSource. Kind 0 requires an ActionHandler and
      // any other kind a PurchaseHandler; a null input fails the parameter check first.
      case 0:
        ActionHandler handler = (ActionHandler) this.delegate;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (io.reactivex.rxjava3.core.SingleSource) handler.invoke(p0);
      default:
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (io.reactivex.rxjava3.core.SingleSource) ((PurchaseHandler) this.delegate).invoke(p0);
    }
  }
}
