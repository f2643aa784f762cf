package app.billing;

import chipbinding.ChipBinding;

import functions.UnaryFunction;
import intrinsics.Intrinsics;
import core.Unit;
import adapters.RowViewHolder;

import app.ui.ActionItemAdapter;
import app.ui.ChipBinderFunction;
import app.ui.PlayerBannerBinder;

import android.view.View;
import android.widget.FrameLayout;

import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.preferences.ColorView;
import com.vanniktech.feature.wizard.currentgame.WizardColumnView;
import com.vanniktech.ui.Chip;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.TextIconView;

import feature.wizard.currentgame.PlayerBiddingView;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ViewBinder implements UnaryFunction {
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
      case 1:
        RowViewHolder holder = (RowViewHolder) item;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // The item view must itself be a Chip, or the cast below throws.
        if (rootView == null) throw new NullPointerException("rootView");

        Chip chip = (Chip) rootView;
        ChipBinding chipWrapper = new ChipBinding(chip);
        holder.bind(new PlayerBannerBinder(chipWrapper, holder, (ActionItemAdapter.ChangeListener) target, 0));
        return Unit.INSTANCE;
      case 2:
        purchases.OwnedPurchase purchase = (purchases.OwnedPurchase) item;
        Intrinsics.checkNotNullParameter(purchase, "it");
        // A purchase counts if its SKU equals the primary or the fallback SKU. Null entries are
        // skipped, so a null fallback leaves a one-element set.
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
        return skuSet.contains(purchase.getSku());
      case 4: {
        RowViewHolder holder = (RowViewHolder) item;
        int defaultRequestCode = ColorPreferencePickerActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View rootView = holder.itemView;
        // viewId tracks the view being looked up, so the exception names whichever view was
        // missing first.
        int viewId = 2131230870;
        ColorView colorView = (ColorView) viewutils.ViewBinder.findChildViewById(rootView, 2131230870);
        if (colorView != null) {
          viewId = 2131231256;
          TextIconView textIconView = (TextIconView) viewutils.ViewBinder.findChildViewById(rootView, 2131231256);
          if (textIconView != null) {
            preferencebinding.ColorItemBinding binding = new preferencebinding.ColorItemBinding((FrameLayout) rootView, colorView, textIconView);
            holder.bind(new ChipBinderFunction(holder, binding, (ColorPreferencePickerActivity) target));
            return Unit.INSTANCE;
          }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 0:
        playbilling.Client client = (playbilling.Client) item;
        purchases.PurchasedItem purchased = (purchases.PurchasedItem) target;
        Intrinsics.checkNotNullParameter(purchased, "$purchased");
        Intrinsics.checkNotNullParameter(client, "client");
        PurchaseConsumer callback = new PurchaseConsumer(client, purchased);
        return new singles.SingleCreate<>(callback);
      case 3:
        descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) item;
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        // Adds one descriptor element per subclass serializer, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) ((serializers.SealedSerializer) target).subclassSerializers.entrySet()) {
          builder.element((String) entry.getKey(), ((serializers.Serializer) entry.getValue()).getDescriptor());
        }
        return Unit.INSTANCE;
      case 5:
        settings.FontSize state = (settings.FontSize) item;
        int defaultValue = WizardColumnView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(state, "it");
        View column = (WizardColumnView) target;
        float dimension = column.getContext().getResources().getDimensionPixelSize(2131100514);
        // Width scales with font size against 16. Value 17 with a dimension of 50 gives 17/16 × 50
        // = 53.125, rounded up to 54.
        float width = (float) Math.ceil(state.value() / 16.0F * dimension);
        // Math.round would turn NaN into 0, so NaN is rejected with an exception instead.
        if (Float.isNaN(width)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        column.setMinimumWidth(Math.round(width));
        return Unit.INSTANCE;
      default: {
        settings.FontSize state = (settings.FontSize) item;
        Intrinsics.checkNotNullParameter(state, "it");
        ((EditText) ((PlayerBiddingView) target).binding.editText).setTextSize(2, state.sp);
        return Unit.INSTANCE;
      }
    }
  }
}
