/*
 * Runs after the price query delivers a product price. It takes the preference's title and premium
 * feature list, formats the features together with that price, and shows the result as a
 * two-button dialog on the activity. OnPremiumStateChanged creates one of these for each price
 * request.
 */
package app.billing.premium;

import android.content.Context;

import app.ui.BaseActivity;
import app.ui.ActivityTransitions;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;
import com.vanniktech.feature.billing.PremiumPreference;
import com.vanniktech.wizard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PremiumSummaryCallback implements Function1 {
  public final BaseActivity activity;
  public final PremiumPreference preference;
  public final Billing billing;

  public PremiumSummaryCallback(final BaseActivity baseActivity, final PremiumPreference premiumPreference, final Billing billing) {
    this.activity = baseActivity;
    this.preference = premiumPreference;
    this.billing = billing;
  }

  /**
   * Builds the offer dialog from the preference title, the features formatted with current product
   * info, and two button labels. The dialog's two actions are PremiumPurchaseAction and
   * UnitProvider.
   */
  @Override
  public final Object invoke(final Object o) {
    // The argument must be the Billing.PurchasePrice emitted by the price query; a null value
    // fails at the check below.
    final Billing.PurchasePrice productInfo = (Billing.PurchasePrice) o;
    final PremiumPreference preference = this.preference;
    final String title = preference.getTitle().toString();
    final List<PremiumFeature> features = preference.premiumFeatures;
    final Context context = preference.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    Intrinsics.checkNotNull(productInfo);
    // The feature list is formatted with the preference's own context and the delivered price.
    final String message = PremiumFeatureTextKt.formatPremiumFeatures(features, context, productInfo);
    final BaseActivity baseActivity = this.activity;
    // The button labels are loaded from the activity's resources, not from the preference's
    // context.
    final String positive = baseActivity.getString(R.string.billing_positive);
    Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
    final String negative = baseActivity.getString(R.string.billing_negative);
    Intrinsics.checkNotNullExpressionValue(negative, "getString(...)");
    // A new PremiumPurchaseAction is built for each dialog, carrying the same activity, preference
    // and billing.
    ActivityTransitions.showDialog(baseActivity, title, message, positive, negative, new PremiumPurchaseAction(baseActivity, this.preference, this.billing), new UnitProvider());
    return Unit.INSTANCE;
  }
}
