package app.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ng;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.EditText;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import java.util.List;

import adapter.RowViewHolder;
import feature.wizard.currentgame.CurrentWizardPlayerBidding;
import bidding.PlayerBiddingState;
import bindings.RecyclerBinding;
import checks.Intrinsics;
import delegates.ColorRowItem;
import app.adapters.ItemAdapter;
import functions.UnaryFunction;
import lang.Unit;
import logging.LoggerWrapper;
import palette.ColorPaletteState;
import app.wiring.ColorPickerFunction;
import text.EditTextValues;
import app.theme.CustomTabColors;
import viewutils.CloseableUtils;
import viewutils.EditTexts;

/**
 * Behaviour is picked by type. The four-argument constructor stores its values by position, so
 * each type needs its own arrangement of holder, activity and binding.
 */
public final class ItemBinderFunction implements UnaryFunction {
    public final int type;
    public final Object holder;
    public final Object activity;
    public final Object binding;

    /**
     * This constructor fixes type 1. Here holder is the row holder, activity is the picker and
     * binding is the RecyclerBinding.
     */
    public ItemBinderFunction(ColorPreferencePickerActivity activity, RecyclerBinding recyclerBinding, RowViewHolder holder) {
        this.type = 1;
        this.activity = activity;
        this.binding = recyclerBinding;
        this.holder = holder;
    }

    public ItemBinderFunction(Object holder, Object activity, Object binding, int type) {
        this.type = type;
        this.holder = holder;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // functions.UnaryFunction
    public final Object apply(Object input) {
        boolean visible = true;
        switch (this.type) {
            // Type 0 binds a player summary row. In this type, activity holds the view binding and
            // binding holds the GameRecord.
            case 0:
                Intrinsics.checkNotNullParameter((List) input, "it");
                RowViewHolder holder = (RowViewHolder) this.holder;
                PlayerSummary playerSummary = (PlayerSummary) holder.getItem();
                ng binding = (ng) this.activity;
                GameRecord game = (GameRecord) this.binding;
                ItemClickListener itemClickListener = new ItemClickListener(game, 0, playerSummary);
                ((LinearLayout) binding.y).setOnClickListener(itemClickListener);
                int iconRes = playerSummary.getIconRes();
                TextIconView icon = (TextIconView) binding.z;
                // A non-positive icon resource hides the icon. setImageResource still runs with
                // that value.
                if (iconRes <= 0) {
                    visible = false;
                }
                CloseableUtils.setVisible(icon, visible);
                icon.setImageResource(iconRes);
                Context context = holder.context;
                CustomTabColors appTheme = LoggerWrapper.of(context).getTheming(ContextExtensionsKt.getHostActivity(context));
                int color;
                // Archived summaries use the on-colour and all others use the text colour. The
                // icon and the title share the same colour.
                if (playerSummary instanceof ArchivedPlayerSummary && ((ArchivedPlayerSummary) playerSummary).isArchived()) {
                    color = appTheme.getOnColor();
                } else {
                    color = appTheme.getTextColor();
                }
                TintUtils.tint(icon, color);
                String title = playerSummary.getTitle(context);
                TextView titleView = (PrimaryTextView) binding.A;
                titleView.setText(title);
                titleView.setTextColor(color);
                break;
            // Type 1 builds a grid of colour swatches. The span count and the colours come from
            // the row's ColorPaletteState.
            case 1:
                Intrinsics.checkNotNullParameter((List) input, "it");
                int requestCode = ColorPreferencePickerActivity.DEFAULT_REQUEST_CODE;
                ColorPickerFunction payloadTransformer = new ColorPickerFunction(2);
                ColorRowMapper adapterDelegate = new ColorRowMapper(payloadTransformer);
                // A new adapter is created on every bind of this row.
                ItemAdapter adapter2 = new ItemAdapter<>(adapterDelegate, new ColorRowItem[]{((ColorPreferencePickerActivity) this.activity).colorAdapter});
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.binding;
                RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) recyclerBinding.recyclerView;
                recyclerView.setLayoutManager(new GridLayoutManager(((ColorPaletteState) ((RowViewHolder) this.holder).getItem()).spanCount));
                recyclerView.setAdapter(adapter2);
                // Nested scrolling is off so that drags scroll the outer list rather than the
                // inner grid.
                recyclerView.setNestedScrollingEnabled(false);
                adapter2.submit((List) ((ColorPaletteState) ((RowViewHolder) this.holder).getItem()).colors);
                break;
            default:
                // Default raises the bid by one, capped at max minus the number shown in textView.
                // With max 5, text "2" and a current bid of 3, the result is min(3, 4) = 3. Text
                // that is not an integer, such as empty text, makes parseInt throw.
                Unit it = (Unit) input;
                Intrinsics.checkNotNullParameter(it, "it");
                TextView textView = (TextView) this.activity;
                int max = ((PlayerBiddingState) this.holder).max - Integer.parseInt(textView.getText().toString());
                CurrentWizardPlayerBidding currentWizardPlayerBidding = (CurrentWizardPlayerBidding) this.binding;
                EditText editText = currentWizardPlayerBidding.editText;
                EditTexts.setText(editText, String.valueOf(Math.min(max, EditTextValues.readInt(editText) + 1)));
                break;
        }
        return Unit.INSTANCE;
    }
}
