package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jo;
import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.ui.Chip;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import java.util.List;

import adapter.RowViewHolder;
import checks.Intrinsics;
import chips.ChipHolder;
import functions.UnaryFunction;
import lang.Unit;
import playeractions.PlayerDeleteListener;
import playeractions.PlayerNameListener;
import app.wizard3.PlayerRowClickListener;
import suppliers.ViewSupplier;
import viewutils.CloseableUtils;
import wizard.WizardPlayerActionListener;
import app.wizard2.WizardPlayersItemPlayer;

/**
 * Behaviour is picked by type. The three-argument constructor fixes type 2, with adapter holding
 * the row holder.
 */
public final class PlayerBannerBinder implements UnaryFunction {
    public final int type;
    public final Object binding;
    public final Object adapter;
    public final Object activity;

    public PlayerBannerBinder(RowViewHolder holder, jo binding, WizardPlayersActivity activity) {
        this.type = 2;
        this.adapter = holder;
        this.binding = binding;
        this.activity = activity;
    }

    public PlayerBannerBinder(Object binding, Object adapter, Object activity, int type) {
        this.type = type;
        this.binding = binding;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override // functions.UnaryFunction
    public final Object apply(Object t) {
        switch (this.type) {
            // Type 0 sets up a fixed action chip whose click reports to onChange.
            case 0:
                Intrinsics.checkNotNullParameter((List) t, "it");
                ChipHolder chipHolder = (ChipHolder) this.binding;
                RowViewHolder holder = (RowViewHolder) this.adapter;
                ActionItemAdapter.ChangeListener onChange = (ActionItemAdapter.ChangeListener) this.activity;
                String string = holder.context.getString(2131820648);
                Chip chip = (Chip) chipHolder.chip;
                chip.setText(string);
                chip.setCheckable(false);
                chip.setChipIconResource(2131165345);
                chip.setOnClickListener(new ActionItemClickListener(onChange));
                break;
            case 1:
                // Type 1: true hides the banner and false shows it.
                Boolean bool = (Boolean) t;
                int defaultIndex = BannerView.DEFAULT_INDEX;
                boolean zBooleanValue = bool.booleanValue();
                BannerView bannerView = (BannerView) this.binding;
                CloseableUtils.setVisible(bannerView, !zBooleanValue);
                // The banner content is created and added only while the container is empty, so
                // repeated false values never stack banners.
                if (!zBooleanValue && bannerView.getChildCount() == 0) {
                    View view = (View) ((ViewSupplier) this.adapter).get();
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is CENTER.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.gravity = 17;
                    bannerView.addView(view, params);
                    break;
                }
                break;
            default:
                // Default binds one player row. Each action button's visibility follows the item
                // flag of the same name, and every listener gets the player id.
                int requestCode = WizardPlayersActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter((List) t, "it");
                RowViewHolder holder2 = (RowViewHolder) this.adapter;
                String name = ((WizardPlayersItemPlayer) holder2.getItem()).name;
                String id = ((WizardPlayersItemPlayer) holder2.getItem()).id;
                jo binding = (jo) this.binding;
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity) this.activity;
                ((LinearLayout) binding.y).setOnClickListener(new ItemClickListener(wizardPlayersActivity, 1, id));
                int color = ((WizardPlayersItemPlayer) holder2.getItem()).color;
                DotView dotView = (DotView) binding.B;
                dotView.setColor_XxRhnUA(color);
                PrimaryTextView playerName = (PrimaryTextView) binding.C;
                playerName.setText(name);
                TextIconView textIconView = (TextIconView) binding.z;
                CloseableUtils.setVisible(textIconView, ((WizardPlayersItemPlayer) holder2.getItem()).canArchive);
                textIconView.setOnClickListener(new PlayerNameListener(wizardPlayersActivity, id));
                TextIconView unarchiveButton = (TextIconView) binding.E;
                CloseableUtils.setVisible(unarchiveButton, ((WizardPlayersItemPlayer) holder2.getItem()).canUnarchive);
                unarchiveButton.setOnClickListener(new PlayerRowClickListener(1, wizardPlayersActivity, id));
                TextIconView restoreButton = (TextIconView) binding.D;
                CloseableUtils.setVisible(restoreButton, ((WizardPlayersItemPlayer) holder2.getItem()).canRestore);
                restoreButton.setOnClickListener(new WizardPlayerActionListener(wizardPlayersActivity, id, 1));
                TextIconView deleteButton = (TextIconView) binding.A;
                CloseableUtils.setVisible(deleteButton, ((WizardPlayersItemPlayer) holder2.getItem()).canDelete);
                // Besides the id, the delete listener also receives the holder and the name.
                deleteButton.setOnClickListener(new PlayerDeleteListener(wizardPlayersActivity, holder2, name, id));
                break;
        }
        return Unit.INSTANCE;
    }
}
