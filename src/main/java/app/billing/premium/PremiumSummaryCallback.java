package app.billing.premium;

import android.content.Context;

import app.logging.IndexedAction;
import app.ui.BaseActivity;
import app.ui.CompoundDialogs;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.PremiumFormatter;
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
    final Billing.ProductInfo productInfo = (Billing.ProductInfo) o;
    final PremiumPreference thiz = this.preference;
    final String string = thiz.F_3.toString();
    final List<PremiumFeature> features = thiz.features;
    final Context y = thiz.y;
    Intrinsics.checkNotNullExpressionValue((Object) y, "getContext(...)");
    // productInfo must be non-null. Otherwise this throws before any dialog is shown.
    Intrinsics.checkNotNull((Object) productInfo);
    final String formatPremiumFeatures = PremiumFormatter.formatPremiumFeatures(features, y, productInfo);
    final BaseActivity baseActivity = this.activity;
    final String string2 = baseActivity.getString(2131821078);
    Intrinsics.checkNotNullExpressionValue((Object) string2, "getString(...)");
    final String string3 = baseActivity.getString(2131820878);
    Intrinsics.checkNotNullExpressionValue((Object) string3, "getString(...)");
    CompoundDialogs.showDialog(baseActivity, string, formatPremiumFeatures, string2, string3, new PremiumPurchaseAction(baseActivity, this.preference, this.billing), new IndexedAction(1));
    return Unit.INSTANCE;
  }
}
