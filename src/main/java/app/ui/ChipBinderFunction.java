/*
 * Binds one adapter row, and the constructor that was called sets which kind. Type 0 fills a chip
 * from the row's ListItem and the shared SelectionState, then installs a ChipToggleListener that
 * flips that selection when tapped. Type 1 fills a color swatch from a Color item and the color
 * picker activity's theming. Each invoke reads the current item from the holder, so one instance
 * can rebind a recycled view. The list passed in is only checked for null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.Chip;
import com.vanniktech.ui.TextIconView;

import java.util.List;

import androidx.core.view.ViewKt;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.wizard2.WizardUtils;
import kotlin.jvm.internal.Intrinsics;
import chips.ChipHolder;
import kotlin.jvm.functions.Function1;
import holders.ColorItemHolder;
import kotlin.Unit;
import palette.ColorClickListener;
import app.theme.CustomTabColors;
import com.vanniktech.wizard.R;

public final class ChipBinderFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the chip row, any other value for the color row.
     */
    public final int type;
    public final AdapterDelegateViewHolder holder;
    /**
     * Holds the SelectionState for type 0 or the ColorItemHolder for type 1, while target holds
     * the ChipHolder or the activity, so each branch casts them back.
     */
    public final Object selection;
    public final Object target;

    public ChipBinderFunction(AdapterDelegateViewHolder holder, ActionItemAdapter.SelectionState selectionState, ChipHolder chipHolder, ActionItemAdapter.ChangeListener changeListener) {
        this.type = 0;
        this.holder = holder;
        this.selection = selectionState;
        this.target = chipHolder;
    }

    public ChipBinderFunction(AdapterDelegateViewHolder holder, ColorItemHolder colorItemHolder, ColorPreferencePickerActivity activity) {
        this.type = 1;
        this.holder = holder;
        this.selection = colorItemHolder;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object input) {
        Drawable drawable;
        int type = this.type;
        List it = (List) input;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                AdapterDelegateViewHolder holder = this.holder;
                BaseActivity hostActivity = ContextExtensionsKt.getHostActivity(holder.getContext());
                WizardUtils.appComponent(holder.getContext()).themedTabColors(hostActivity);
                ActionItemAdapter.AdapterRow.ListItem listItem = (ActionItemAdapter.AdapterRow.ListItem) holder.getItem();
                ActionItemAdapter.SelectionState selectionState = (ActionItemAdapter.SelectionState) this.selection;
                String key = listItem.getKey();
                Intrinsics.checkNotNullParameter(key, "t");
                // Selection is looked up by the item's key, so items with equal keys share one
                // selected state.
                boolean selected = selectionState.selected.contains(key);
                ChipHolder chipHolder = (ChipHolder) this.target;
                Chip chip = (Chip) chipHolder.chip;
                String text = listItem.text;
                chip.setText(text);
                // When selected, screen readers hear the chip_selected string wrapping the text;
                // otherwise they hear the bare text.
                chip.setContentDescription(selected ? holder.getString(R.string.chip_selected, text) : text);
                chip.setSelected(selected);
                boolean selectable = listItem.selectable;
                chip.setClickable(selectable);
                chip.setCheckable(false);
                chip.setCloseIconVisible(true);
                Context context = holder.getContext();
                // A selected chip shows the check drawable, or no icon when the item turns
                // showSelectIcon off. An unselected chip shows the item's own icon, which may be
                // null.
                if (selected) {
                    drawable = ContextExtensionsKt.getDrawableOrThrow(context, R.drawable.ic_chip_selected);
                    if (!listItem.showSelectIcon) {
                        drawable = null;
                    }
                } else {
                    drawable = listItem.icon;
                }
                chip.setChipIcon(drawable);
                chip.setCloseIconStartPaddingResource(R.dimen.chip_close_icon_start_padding);
                chip.setCloseIconTint(null);
                chip.setCloseIcon(null);
                // The listener captures this item and holder, so it toggles the key of the row
                // bound now; a later bind replaces it.
                chip.setOnClickListener(new ChipToggleListener(selectionState, listItem, listItem.data, chipHolder, holder));
                // setOnClickListener makes a view clickable, so clickability is set again here to
                // keep a non-selectable chip from reacting to taps.
                chip.setClickable(selectable);
                chip.setOnLongClickListener(null);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Color colorItem = (Color) this.holder.getItem();
                ColorPreferencePickerActivity activity = (ColorPreferencePickerActivity) this.target;
                ColorItemHolder colorItemHolder = (ColorItemHolder) this.selection;
                int color = colorItem.value;
                colorItemHolder.colorView.setColor(color);
                colorItemHolder.root.setOnClickListener(new ColorClickListener(activity, color));
                TextIconView textIconView = colorItemHolder.checkIcon;
                // theming is read twice, and each read throws UninitializedPropertyAccessException
                // if the activity has not set it before binding.
                CustomTabColors checkTheming = activity.theming;
                if (checkTheming == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("theming");
                    throw null;
                }
                // The check mark shows only on the swatch whose color exactly equals the theme's
                // onColor.
                ViewKt.setVisible(textIconView, color == checkTheming.getOnColor());
                CustomTabColors tintTheming = activity.theming;
                if (tintTheming == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("theming");
                    throw null;
                }
                // The check is tinted with a contrast color for this swatch, which also depends on
                // the theme's night flag.
                Tints.tintView(textIconView, tintTheming.themingColors.getContrastFor(color, tintTheming.night));
                break;
        }
        return Unit.INSTANCE;
    }
}
