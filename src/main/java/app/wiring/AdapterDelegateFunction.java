/*
 * Wraps several small functions in one Function1, and an integer kind fixed at construction picks
 * which one runs: kind 0 reports a throwable, kind 1 turns a billing result into a Boolean, kind 2
 * returns a leaderboard item's id, and any other kind binds a header view holder. Each branch
 * casts its input without checking, so the caller must pass the type that the kind expects.
 */
package app.wiring;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.wizard.ResultMapper;

import headers.HeaderBinding;

import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.ui.PrimaryTextView;

import errors.ErrorReporter;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.BillingResult;

import kotlin.Unit;

public final class AdapterDelegateFunction implements Function1 {
  public final int kind;
  /**
   * The store argument is not kept; this constructor only selects kind 1, the billing-result
   * check.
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
        final BillingResult it = (BillingResult) value;
        final int status = (it).getResponseCode();
        // Only response codes 0 and 7 give true; any other code, for example 3, gives false.
        return status == 0 || status == 7;
      }
      case 2: {
        final WizardLeaderboardActivity.LeaderboardItem it = (WizardLeaderboardActivity.LeaderboardItem) value;
        return it.getId();
      }
      default: {
        final AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) value;
        if (holder.itemView == null) {
          throw new NullPointerException("rootView");
        }
        // The holder's root view must be a PrimaryTextView, or this cast throws
        // ClassCastException.
        final HeaderBinding binding = new HeaderBinding((PrimaryTextView) holder.itemView);
        holder.bind(new ResultMapper(binding, 2, holder));
        return Unit.INSTANCE;
      }
    }
  }
}
