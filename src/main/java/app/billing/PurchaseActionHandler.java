package app.billing;

import functions.UnaryFunction;
import intrinsics.Intrinsics;
import core.Unit;
import viewutils.CloseableUtils;
import logs.Logger;
import adapters.RowViewHolder;

import app.text.StringExtensions;
import app.ui.ItemBinderFunction;

import com.vanniktech.feature.billing.Billing.BillingStatus;
import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.OutlineButton;
import com.vanniktech.ui.RecyclerView;

import com.google.android.gms.internal.ads.v30;

import android.app.Application;
import android.view.View;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The kind decides both the expected item type and the target type. A mismatched pair throws
 * ClassCastException.
 */
public final class PurchaseActionHandler implements UnaryFunction {
  public final int kind;

  public final Object target;

  public PurchaseActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object item) {
    Object target = this.target;
    switch (this.kind) {
      case 1:
        Intrinsics.checkNotNullParameter((Unit) item, "it");
        // The Unit item is only null-checked. The result is the field text with surrounding
        // whitespace trimmed.
        return StringExtensions.trim(String.valueOf(((EditText) ((v30) target).A).getText())).toString();
      case 2:
        Collection collection = (List) item;
        Intrinsics.checkNotNullParameter(collection, "it");
        purchases.BillingProvider billingProvider = ((PlayBilling) target).billingProvider;
        // Copies the list into an array for the varargs query. An empty list queries with no SKUs.
        String[] skus = (String[]) collection.toArray(new String[0]);
        return billingProvider.query(Arrays.copyOf(skus, skus.length));
      case 4:
        RowViewHolder holder = (RowViewHolder) item;
        int defaultRequestCode = ColorPreferencePickerActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // The item view must itself be the RecyclerView, or the cast below throws.
        if (rootView == null) throw new NullPointerException("rootView");

        RecyclerView view = (RecyclerView) rootView;
        viewbinding.RecyclerViewBinding viewWrapper = new viewbinding.RecyclerViewBinding(view);
        holder.bind(new ItemBinderFunction((ColorPreferencePickerActivity) target, viewWrapper, holder));
        return Unit.INSTANCE;
      case 0:
        playbilling.Client client = (playbilling.Client) item;
        purchases.PurchasedItem purchased = (purchases.PurchasedItem) target;
        Intrinsics.checkNotNullParameter(purchased, "$purchased");
        Intrinsics.checkNotNullParameter(client, "client");
        PurchaseCallback callback = new PurchaseCallback(client, purchased);
        return new singles.SingleCreate<>(callback);
      case 5:
        sql.SqlDriver driver = (sql.SqlDriver) item;
        Intrinsics.checkNotNullParameter(driver, "$this$execute");
        // Binds the target string to parameter index 0.
        driver.bindString((String) target, 0);
        return Unit.INSTANCE;
      default:
        Boolean visible = (Boolean) item;
        databinding.WizardCurrentGameBinding binding = ((WizardCurrentGameActivity) target).binding;
        // A null binding means the views are not set up yet, and this throws.
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        OutlineButton removeAds = binding.removeAds;
        Intrinsics.checkNotNullExpressionValue(removeAds, "removeAds");
        // Inverted: the remove-ads button is visible only when item is false.
        CloseableUtils.setVisible(removeAds, !visible);
        return Unit.INSTANCE;
      case 3:
        Throwable error = (Throwable) item;
        Intrinsics.checkNotNullParameter(error, "it");

        boolean isPurchaseError = error instanceof purchases.BillingException;
        SkuStore skuStore = (SkuStore) target;
        String sku = skuStore.sku;
        Application application = skuStore.application;
        reactive.Single result;

        // Cancelled (1) and already owned (7) are logged and turned into success statuses. Every
        // other error is logged and the Single fails with the original error.
        if (isPurchaseError && ((purchases.BillingException) error).responseCode == 1) {
          Logger.from(application).getLogger().info("InAppPurchase", "User cancelled " + sku);
          BillingStatus status = BillingStatus.USER_CANCELED;
          result = new singles.SingleJust<>(status);
        } else if (isPurchaseError && ((purchases.BillingException) error).responseCode == 7) {
          Logger.from(application).getLogger().info("InAppPurchase", "User already owned " + sku);
          BillingStatus status = BillingStatus.PURCHASED;
          result = new singles.SingleJust<>(status);
        } else {
          // String.valueOf turns a null message into "null" rather than throwing.
          String message = String.valueOf(error.getMessage());
          Logger.from(application).getLogger().error("InAppPurchase", "Error buying \"" + sku + "\" -> " + message, error);
          functional.Functions.ConstantCallable failure = new functional.Functions.ConstantCallable<>(error);
          result = new singles.SingleError<>(failure);
        }

        return result;
    }
  }
}
