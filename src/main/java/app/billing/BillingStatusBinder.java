/*
 * Handles a failed product load on the support-me screen. The error goes to the app logger under
 * the tag "SupportMe", then the product container is emptied and the fallback description is
 * shown.
 */
package app.billing;

import android.view.View;

import app.views.SupportMeBinding;
import app.wizard2.WizardUtils;

import com.vanniktech.feature.billing.SupportMeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the products of the support-me screen could not be loaded. Logs the error and shows the
 * description that stands in for the product list.
 */
public final class BillingStatusBinder implements Function1 {
  public final SupportMeActivity activity;
  public final int kind;
  public final SupportMeBinding binding;

  public BillingStatusBinder(SupportMeActivity activity, int kind, SupportMeBinding binding) {
    this.activity = activity;
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final Object invoke(Object value) {
    // The value must be a Throwable; anything else throws ClassCastException.
    final Throwable throwable = (Throwable) value;
    WizardUtils.appComponent(this.activity).getLogger().error("SupportMe", "Failed to load the products", throwable);
    // Clearing first removes any product rows already added, so only the description is left.
    this.binding.vannContainer.removeAllViews();
    this.binding.vannDescription.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
