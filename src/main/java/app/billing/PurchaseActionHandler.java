/*
 * Implements one Kotlin function whose input, target and result all depend on kind. Its tasks are
 * reading trimmed dialog text, requesting SKU details, binding a color-picker row, starting a
 * purchase consume, binding a SQL parameter, toggling a remove-ads button and mapping purchase
 * errors to a billing status. The cases are not in numeric order and default comes before case 3.
 * Java matches labels regardless of position, so kind 3 still reaches its own branch.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.core.view.ViewKt;
import app.wizard2.WizardUtils;
import app.billing.api.BillingException;
import app.billing.api.InAppPurchase;
import com.android.billingclient.api.BillingClient;
import io.reactivex.rxjava3.core.Single;
import app.cash.sqldelight.db.SqlPreparedStatement;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.bindings.ColorDialogBinding;
import bindings.RecyclerBinding;
import app.ui.ItemBinderFunction;

import com.vanniktech.feature.billing.Billing.BillingStatus;
import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.OutlineButton;
import com.vanniktech.ui.RecyclerView;

import android.app.Application;
import android.view.View;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class PurchaseActionHandler implements Function1 {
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
        // The Unit input is only null-checked. The edit text's content goes through
        // String.valueOf, so a null text becomes "null", and surrounding whitespace is then
        // trimmed.
        return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((EditText) ((ColorDialogBinding) target).editText).getText())).toString();
      case 2:
        Collection collection = (List) item;
        Intrinsics.checkNotNullParameter(collection, "it");
        SupportMeBilling billingProvider = ((PlayBilling) target).supportMeBilling;
        // The list is copied into a String array, in list order, and passed on to request as
        // varargs.
        String[] skus = (String[]) collection.toArray(new String[0]);
        return billingProvider.request(Arrays.copyOf(skus, skus.length));
      case 4:
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) item;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // Fails fast with a named NullPointerException when the holder has no item view.
        if (rootView == null) throw new NullPointerException("rootView");

        // The root view must itself be the RecyclerView; it is wrapped and bound together with the
        // activity and holder.
        RecyclerView view = (RecyclerView) rootView;
        RecyclerBinding viewWrapper = new RecyclerBinding(view);
        holder.bind(new ItemBinderFunction((ColorPreferencePickerActivity) target, viewWrapper, holder));
        return Unit.INSTANCE;
      case 0:
        BillingClient client = (BillingClient) item;
        InAppPurchase purchased = (InAppPurchase) target;
        Intrinsics.checkNotNullParameter(purchased, "$purchased");
        Intrinsics.checkNotNullParameter(client, "client");
        PurchaseCallback callback = new PurchaseCallback(client, purchased);
        // The consume only starts when the returned Single is subscribed.
        return Single.create(callback);
      case 5:
        SqlPreparedStatement driver = (SqlPreparedStatement) item;
        Intrinsics.checkNotNullParameter(driver, "$this$execute");
        // Binds target as the statement's parameter at index 0.
        driver.bindString(0, (String) target);
        return Unit.INSTANCE;
      default:
        Boolean visible = (Boolean) item;
        // binding is a late-initialized property, so reading it before the activity has set it
        // throws the uninitialized-property exception.
        databinding.WizardCurrentGameBinding binding = ((WizardCurrentGameActivity) target).binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        OutlineButton removeAds = binding.button;
        Intrinsics.checkNotNullExpressionValue(removeAds, "removeAds");
        // The button is hidden when the input is true and shown when it is false.
        ViewKt.setVisible(removeAds, !visible);
        return Unit.INSTANCE;
      case 3:
        Throwable error = (Throwable) item;
        Intrinsics.checkNotNullParameter(error, "it");

        boolean isPurchaseError = error instanceof BillingException;
        SkuStore skuStore = (SkuStore) target;
        String sku = skuStore.sku;
        Application application = skuStore.application;
        Single result;

        // Response code 1 is logged as a user cancellation and code 7 as already owned. Both
        // resolve to a status rather than an error, so an item the user already owns is reported
        // as PURCHASED.
        if (isPurchaseError && ((BillingException) error).responseCode == 1) {
          WizardUtils.appComponent(application).getLogger().log("InAppPurchase", "User cancelled " + sku);
          BillingStatus status = BillingStatus.USER_CANCELED;
          result = Single.just(status);
        } else if (isPurchaseError && ((BillingException) error).responseCode == 7) {
          WizardUtils.appComponent(application).getLogger().log("InAppPurchase", "User already owned " + sku);
          BillingStatus status = BillingStatus.PURCHASED;
          result = Single.just(status);
        } else {
          // Any other error is logged with the SKU and message, then passed on as an error Single;
          // a null message shows as "null".
          String message = String.valueOf(error.getMessage());
          WizardUtils.appComponent(application).getLogger().error("InAppPurchase", "Error buying \"" + sku + "\" -> " + message, error);
          result = Single.error(error);
        }

        return result;
    }
  }
}
