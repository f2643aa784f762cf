/*
 * Seven unrelated callbacks share one class, and the type given at construction picks which one
 * runs. The single payload is cast to whatever that branch needs. Types 0 and 3 run when an
 * adapter delegate creates a view holder: they look up required child views, build a view binding
 * and register the bind callback that ItemBinderFunction or ChipCursorMapper provides. Type 1 logs
 * a purchase state, type 2 describes a sealed-class serializer and type 4 renders collection
 * elements as text. Type 5 starts purchase observation, and any other type forwards a leaderboard
 * filter.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.feature.billing.PurchaseStreamKt;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.ui.view.ColorPickerView;

import app.bindings.CustomColorBinding;
import app.bindings.PlayerSummaryRowBinding;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.db.query.MappingFunction;
import app.wiring.RxUtils;
import app.theme.CustomTabColors;
import app.wizard2.WizardFilter;
import app.wizard2.WizardUtils;
import com.vanniktech.wizard.R;

public final class ViewBinderFunction implements Function1 {
    public final int type;
    public final Object payload;

    /**
     * By type, payload is the activity, SkuStore, sealed serializer, collection, current-game
     * activity or leaderboard activity.
     */
    public ViewBinderFunction(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.type) {
            // Type 0 sets up an adapter row for a game. The input is the holder and the payload is
            // the activity.
            case 0:
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) input;
                BaseActivity activity = (BaseActivity) this.payload;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
                View rootView = holder.itemView;
                // missingId always names the view about to be looked up, so the exception below
                // reports the first required child that was not found.
                int missingId = R.id.player_summary_status;
                TextIconView status = (TextIconView) ViewBindings.findChildViewById(rootView, R.id.player_summary_status);
                if (status != null) {
                    missingId = R.id.wizard_player_item_name;
                    PrimaryTextView subtitle = (PrimaryTextView) ViewBindings.findChildViewById(rootView, R.id.wizard_player_item_name);
                    if (subtitle != null) {
                        // The root itself must be a LinearLayout; any other root type fails at
                        // this cast.
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        PlayerSummaryRowBinding binding = new PlayerSummaryRowBinding(linearLayout, status, subtitle);
                        ItemBinderFunction itemBinderFunction = new ItemBinderFunction(holder, binding, activity, 0);
                        holder.bind(itemBinderFunction);
                        return Unit.INSTANCE;
                    }
                }
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                Boolean isPurchased = (Boolean) input;
                SkuStore skuStore = (SkuStore) this.payload;
                // The purchase flag is only logged under the InAppPurchase tag; this branch
                // changes no state.
                WizardUtils.appComponent(skuStore.application).getLogger().log("InAppPurchase", "Has \"" + skuStore.sku + "\" purchased -> " + isPurchased);
                return Unit.INSTANCE;
            case 2:
                // The descriptor gets two elements in this order: "type" as a String and "value"
                // as the polymorphic payload. Neither is optional, and neither carries
                // annotations.
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) input;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                descriptorBuilder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                SealedClassSerializer serializer = (SealedClassSerializer) this.payload;
                // The inner descriptor's name embeds the base class's simple name. A base class
                // Shape gives "kotlinx.serialization.Sealed<Shape>". The subclass serializers are
                // private to the serializer, so the inner descriptor lists no elements.
                descriptorBuilder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Sealed<" + serializer.getBaseClass().getSimpleName() + ">", PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 3:
                AdapterDelegateViewHolder pickerHolder = (AdapterDelegateViewHolder) input;
                ColorPreferencePickerActivity pickerActivity = (ColorPreferencePickerActivity) this.payload;
                Intrinsics.checkNotNullParameter(pickerHolder, "$this$adapterDelegate");
                View pickerRoot = pickerHolder.itemView;
                // Same lookup pattern as type 0: the id tracks the view being searched for, so a
                // missing picker or select button is reported by name.
                int pickerMissingId = R.id.dialog_color_picker;
                ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(pickerRoot, R.id.dialog_color_picker);
                if (colorPicker != null) {
                    pickerMissingId = R.id.wizard_bidding_save;
                    Button select = (Button) ViewBindings.findChildViewById(pickerRoot, R.id.wizard_bidding_save);
                    if (select != null) {
                        com.vanniktech.ui.LinearLayout layout = (com.vanniktech.ui.LinearLayout) pickerRoot;
                        CustomColorBinding binding = new CustomColorBinding(colorPicker, select);
                        // The activity's theming must be set before holders are created; otherwise
                        // UninitializedPropertyAccessException is thrown.
                        CustomTabColors customTabColors = pickerActivity.theming;
                        if (customTabColors == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("theming");
                            throw null;
                        }
                        int onColor = customTabColors.getOnColor();
                        // The picker starts at the theme's onColor, and its color callback does
                        // nothing. Clicks on the select button are handled by the type-1
                        // ChipCursorMapper bound next.
                        colorPicker.bind(customTabColors, color -> Unit.INSTANCE, onColor);
                        ChipCursorMapper chipCursorMapper = new ChipCursorMapper(pickerActivity, 1, binding);
                        pickerHolder.bind(chipCursorMapper);
                        return Unit.INSTANCE;
                    }
                }
                String pickerResourceName = pickerRoot.getResources().getResourceName(pickerMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(pickerResourceName));
            case 4:
                // This comparison is by reference, so a collection containing itself prints "(this
                // Collection)" instead of recursing while its string is built. Every other
                // element, null included, goes through String.valueOf, so null prints "null".
                if (input == ((AbstractCollection) this.payload)) {
                    return "(this Collection)";
                }
                return String.valueOf(input);
            case 5:
                Unit ignored = (Unit) input;
                WizardCurrentGameActivity currentGameActivity = (WizardCurrentGameActivity) this.payload;
                // The purchase observation's disposables are added to the activity's disposables,
                // so they end with them.
                CompositeDisposable purchaseDisposables = PurchaseStreamKt.observePurchases(currentGameActivity.getBilling(), currentGameActivity, new MappingFunction(4, currentGameActivity));
                RxUtils.add(currentGameActivity.disposables, purchaseDisposables);
                return Unit.INSTANCE;
            default:
                WizardFilter filter = (WizardFilter) input;
                Intrinsics.checkNotNullParameter(filter, "it");
                WizardLeaderboardActivity leaderboardActivity = (WizardLeaderboardActivity) this.payload;
                // Each chosen filter is emitted to filterState's subscribers.
                leaderboardActivity.filterState.onNext(filter);
                return Unit.INSTANCE;
        }
    }
}
