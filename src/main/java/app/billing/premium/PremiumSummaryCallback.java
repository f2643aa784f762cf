package app.billing.premium;

import android.content.Context;

import app.ui.BaseActivity;
import app.ui.ActivityTransitions;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFeatureTextKt;
import com.vanniktech.feature.billing.PremiumPreference;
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
   * IndexedAction(1).
   */
  @Override
  public final Object invoke(final Object o) {
    final Billing.PurchasePrice productInfo = (Billing.PurchasePrice) o;
    final PremiumPreference thiz = this.preference;
    final String string = thiz.getTitle().toString();
    final List<PremiumFeature> features = thiz.premiumFeatures;
    final Context y = thiz.getContext();
    Intrinsics.checkNotNullExpressionValue((Object) y, "getContext(...)");
    // productInfo must be non-null. Otherwise this throws before any dialog is shown.
    Intrinsics.checkNotNull((Object) productInfo);
    final String formatPremiumFeatures = PremiumFeatureTextKt.formatPremiumFeatures(features, y, productInfo);
    final BaseActivity baseActivity = this.activity;
    final String string2 = baseActivity.getString(2131821078);
    Intrinsics.checkNotNullExpressionValue((Object) string2, "getString(...)");
    final String string3 = baseActivity.getString(2131820878);
    Intrinsics.checkNotNullExpressionValue((Object) string3, "getString(...)");
    ActivityTransitions.showDialog(baseActivity, string, formatPremiumFeatures, string2, string3, new PremiumPurchaseAction(baseActivity, this.preference, this.billing), new UnitProvider());
    return Unit.INSTANCE;
  }
}
