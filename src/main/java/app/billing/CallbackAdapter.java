package app.billing;

import functions.UnaryFunction;
import intrinsics.Intrinsics;

import app.billing.premium.PurchaseHandler;
import app.billing.premium.WizardActionFunction;

import com.vanniktech.feature.billing.SupportMeActivity;

public final class CallbackAdapter implements callbacks.Function, callbacks.Consumer {
  public final int kind;

  public final UnaryFunction delegate;

  public CallbackAdapter(int kind, UnaryFunction delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public void accept(Object p0) {
    UnaryFunction delegate = this.delegate;
    // accept sends kind 2 to WizardActionFunction and all else to ActionHandler. apply sends kind
    // 0 to ActionHandler and all else to PurchaseHandler, so the same kind means different
    // delegates in each method.
    switch (this.kind) {
      case 2:
        int offset = SupportMeActivity.DEFAULT_OFFSET;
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
      case 0:
        ActionHandler handler = (ActionHandler) this.delegate;
        // p0 must be non-null, and the delegate's result must be a Source or the cast throws.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (reactive.Source) handler.invoke(p0);
      default:
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (reactive.Source) ((PurchaseHandler) this.delegate).invoke(p0);
    }
  }
}
