/*
 * Provides bind callbacks for three kinds of rows, and the type field picks which one runs. Type 0
 * styles a player summary row from its item and the theme. Type 1 builds a nested grid of color
 * swatches for a ColorsItem. Any other type raises a bidding field by one each time the Unit input
 * fires. Three Object fields are cast back to what each branch needs.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewKt;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.feature.preferences.ColorsItem;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import java.util.List;

import app.bindings.PlayerSummaryRowBinding;
import app.wizard2.WizardUtils;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import feature.wizard.currentgame.PlayerBiddingView;
import bindings.RecyclerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.wiring.ColorPickerFunction;
import app.theme.CustomTabColors;

public final class ItemBinderFunction implements Function1 {
    public final int type;
    public final Object holder;
    public final Object activity;
    public final Object binding;

    /**
     * Used for the color grid row; it fixes type to 1, and each field holds what its name says.
     */
    public ItemBinderFunction(ColorPreferencePickerActivity activity, RecyclerBinding recyclerBinding, AdapterDelegateViewHolder holder) {
        this.type = 1;
        this.activity = activity;
        this.binding = recyclerBinding;
        this.holder = holder;
    }

    /**
     * General constructor. Callers must place each argument in the slot their type's branch casts
     * it from.
     */
    public ItemBinderFunction(Object holder, Object activity, Object binding, int type) {
        this.type = type;
        this.holder = holder;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object input) {
        boolean visible = true;
        switch (this.type) {
            // Type 0 binds a player summary row. In this type, activity holds the view binding and
            // binding holds the activity.
            case 0:
                Intrinsics.checkNotNullParameter((List) input, "it");
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.holder;
                PlayerSummary playerSummary = (PlayerSummary) holder.getItem();
                PlayerSummaryRowBinding binding = (PlayerSummaryRowBinding) this.activity;
                BaseActivity activity = (BaseActivity) this.binding;
                // Tapping the row passes the summary's id to ItemClickListener with mode 0.
                ItemClickListener itemClickListener = new ItemClickListener(activity, 0, playerSummary.getId());
                ((LinearLayout) binding.root).setOnClickListener(itemClickListener);
                int iconRes = playerSummary.getIconRes();
                TextIconView icon = (TextIconView) binding.status;
                // A non-positive icon resource hides the status icon, but the resource is still
                // set on the hidden view.
                if (iconRes <= 0) {
                    visible = false;
                }
                ViewKt.setVisible(icon, visible);
                icon.setImageResource(iconRes);
                Context context = holder.getContext();
                CustomTabColors theme = WizardUtils.appComponent(context).themedTabColors(ContextExtensionsKt.getHostActivity(context));
                int color;
                // Archived summaries draw their icon and title in the theme's onColor. Every other
                // summary, including a non-archived ArchivedPlayerSummary, uses the text color.
                if (playerSummary instanceof ArchivedPlayerSummary && ((ArchivedPlayerSummary) playerSummary).isArchived()) {
                    color = theme.getOnColor();
                } else {
                    color = theme.getTextColor();
                }
                Tints.tintView(icon, color);
                String title = playerSummary.getTitle(context);
                TextView titleView = (PrimaryTextView) binding.title;
                titleView.setText(title);
                titleView.setTextColor(color);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((List) input, "it");
                ColorPickerFunction keyFunction = new ColorPickerFunction(2);
                // Each bind creates a fresh adapter whose diff callback compares items by the key
                // that ColorPickerFunction(2) produces, so rebinding replaces any earlier adapter.
                ItemLabelAdapter diffCallback = new ItemLabelAdapter(keyFunction);
                AsyncListDifferDelegationAdapter colorsAdapter = new AsyncListDifferDelegationAdapter(diffCallback, new AdapterDelegate[]{((ColorPreferencePickerActivity) this.activity).colorAdapterDelegate});
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.binding;
                RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) recyclerBinding.recyclerView;
                // The grid's column count comes from the item's span count; for example, 5 spans
                // and 10 colors fill two rows.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), ((ColorsItem) ((AdapterDelegateViewHolder) this.holder).getItem()).getSpanCount()));
                recyclerView.setAdapter(colorsAdapter);
                // Nested scrolling is disabled for the inner grid, so it takes no part in the
                // outer list's nested scroll handling.
                recyclerView.setNestedScrollingEnabled(false);
                colorsAdapter.setItems((List) ((ColorsItem) ((AdapterDelegateViewHolder) this.holder).getItem()).getColors());
                break;
            default:
                Unit it = (Unit) input;
                Intrinsics.checkNotNullParameter(it, "it");
                TextView textView = (TextView) this.activity;
                // The cap is the bidding's max minus the number shown in the text view, and
                // parseInt throws NumberFormatException if that text is not an integer. Example:
                // max 5 and text 2 give a cap of 3.
                int max = ((CurrentWizardPlayerBidding) this.holder).max - Integer.parseInt(textView.getText().toString());
                PlayerBiddingView playerBiddingView = (PlayerBiddingView) this.binding;
                EditText editText = playerBiddingView.getEditText();
                // An empty or non-numeric field counts as 0; the cursor goes to the end.
                Integer current = StringsKt.toIntOrNull(String.valueOf(editText.getText()));
                // Continuing the example: a field holding 2 becomes 3, a field holding 3 stays 3,
                // a field holding 5 drops to 3, and an empty field becomes 1.
                editText.setText(String.valueOf(Math.min(max, (current != null ? current : 0) + 1)));
                editText.setSelection(editText.length());
                break;
        }
        return Unit.INSTANCE;
    }
}
