package app.wiring;

import adapters.RowViewHolder;

import app.wizard.ResultMapper;

import bindings.TextRowBinding;

import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.ui.PrimaryTextView;

import errors.ErrorReporter;

import lambdas.UnaryFunction;

import purchases.BillingResponse;

import values.Unit;

public final class AdapterDelegateFunction implements UnaryFunction {
  public final int kind;
  /**
   * The SkuStore is not kept. This constructor only fixes kind 1, the billing-response check.
   */
  public AdapterDelegateFunction(final SkuStore skuStore) {
    this.kind = 1;
  }

  public AdapterDelegateFunction(final int kind) {
    this.kind = kind;
  }

  @Override public final Object invoke(final Object value) {
    switch (kind) {
      case 0: {
        final Throwable throwable = (Throwable) value;
        ErrorReporter.report(throwable);
        return Unit.INSTANCE;
      }
      case 1: {
        final BillingResponse it = (BillingResponse) value;
        final int status = (it).code();
        // Only codes 0 and 7 are accepted. Every other code yields false.
        return status == 0 || status == 7;
      }
      case 2: {
        final WizardLeaderboardActivity.LeaderboardItem it = (WizardLeaderboardActivity.LeaderboardItem) value;
        return it.getId();
      }
      default: {
        final RowViewHolder adapterDelegate = (RowViewHolder) value;
        // rootView must be set before the binding is built. A null root fails at once, with the
        // field name as the message.
        if (adapterDelegate.rootView == null) {
          throw new NullPointerException("rootView");
        }
        // The root view must be a PrimaryTextView, or the cast throws.
        final TextRowBinding binding = new TextRowBinding((PrimaryTextView) adapterDelegate.rootView);
        adapterDelegate.bind(new ResultMapper(binding, 2, adapterDelegate));
        return Unit.INSTANCE;
      }
    }
  }
}
