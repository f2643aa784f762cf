/*
 * Implements one Kotlin function whose input, target and result depend on kind. Its tasks are
 * binding list rows for chips and color items, checking whether a purchase matches a stored SKU,
 * creating a consume Single, describing a sealed serializer's subclasses, and sizing a column or
 * text from a TextSize. Each branch casts target to the type it needs, so the kind chosen at
 * construction must match the object passed in.
 */
package app.billing;

import chips.ChipHolder;
import holders.ColorItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.billing.api.InAppPurchase;
import app.ui.ActionItemAdapter;
import com.android.billingclient.api.BillingClient;
import io.reactivex.rxjava3.core.Single;
import app.ui.ChipBinderFunction;
import app.ui.PlayerBannerBinder;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.preferences.ColorView;
import com.vanniktech.feature.wizard.currentgame.WizardColumnView;
import com.vanniktech.ui.Chip;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.TextIconView;

import app.text.TextSize;
import feature.wizard.currentgame.PlayerBiddingView;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ViewBinder implements Function1 {
  public final int kind;

  public final Object target;

  public ViewBinder(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object item) {
    Object target = this.target;
    switch (this.kind) {
      case 1: {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) item;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // Fails fast with a named NullPointerException if the holder has no item view; the root
        // view itself must be the Chip.
        if (rootView == null) throw new NullPointerException("rootView");

        Chip chip = (Chip) rootView;
        ChipHolder chipWrapper = new ChipHolder(chip);
        holder.bind(new PlayerBannerBinder(chipWrapper, holder, (ActionItemAdapter.ChangeListener) target, 0));
        return Unit.INSTANCE;
      }
      case 2:
        InAppPurchase purchase = (InAppPurchase) item;
        Intrinsics.checkNotNullParameter(purchase, "it");
        // The main SKU and the fallback SKU are both collected and nulls are skipped, so a
        // purchase matches either one.
        String[] skus = new String[2];
        SkuStore skuStore = (SkuStore) target;
        skus[0] = skuStore.sku;
        skus[1] = skuStore.fallbackSku;
        LinkedHashSet skuSet = new LinkedHashSet<>();
        for (String sku : skus) {
          if (sku != null) {
            skuSet.add(sku);
          }
        }
        // Returns a Boolean. For example, SKU a with a null fallback gives the set {a}, so product
        // id a yields true and b yields false.
        return skuSet.contains(purchase.productId);
      case 4: {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) item;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // viewId always holds the last child looked up, so the exception below names the first
        // required child that was not found.
        int viewId = 2131230870;
        ColorView colorView = (ColorView) ViewBindings.findChildViewById(rootView, 2131230870);
        if (colorView != null) {
          viewId = 2131231256;
          TextIconView textIconView = (TextIconView) ViewBindings.findChildViewById(rootView, 2131231256);
          if (textIconView != null) {
            // The root view must be a FrameLayout holding both required children.
            ColorItemHolder binding = new ColorItemHolder((FrameLayout) rootView, colorView, textIconView);
            holder.bind(new ChipBinderFunction(holder, binding, (ColorPreferencePickerActivity) target));
            return Unit.INSTANCE;
          }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 0:
        BillingClient client = (BillingClient) item;
        InAppPurchase purchased = (InAppPurchase) target;
        Intrinsics.checkNotNullParameter(purchased, "$purchased");
        Intrinsics.checkNotNullParameter(client, "client");
        PurchaseConsumer callback = new PurchaseConsumer(client, purchased);
        // Nothing is consumed until the returned Single is subscribed.
        return Single.create(callback);
      case 3:
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) item;
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        // Adds one descriptor element per subclass serializer, in the map's iteration order. The
        // target is the sealed serializer's map from serial name to subclass serializer.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
          // Each element is added with no annotations and marked as not optional.
          builder.element((String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
        }
        return Unit.INSTANCE;
      case 5: {
        TextSize state = (TextSize) item;
        Intrinsics.checkNotNullParameter(state, "it");
        View column = (WizardColumnView) target;
        // The minimum width scales the dimension by size/16 and rounds up. For example, size 20
        // with a 100 px dimension gives ceil(125.0) = 125 px.
        float dimension = column.getContext().getResources().getDimensionPixelSize(2131100514);
        float width = (float) Math.ceil(state.size / 16.0F * dimension);
        // ceil passes NaN through unchanged, so a NaN width is rejected here before rounding.
        if (Float.isNaN(width)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        column.setMinimumWidth(Math.round(width));
        return Unit.INSTANCE;
      }
      default: {
        TextSize state = (TextSize) item;
        Intrinsics.checkNotNullParameter(state, "it");
        ((EditText) ((PlayerBiddingView) target).getBinding().editText).setTextSize(2, state.size);
        return Unit.INSTANCE;
      }
    }
  }
}
