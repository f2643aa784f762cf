/*
 * Holds three view callbacks, and the type field picks which one runs. Type 0 binds the "create
 * player" chip. Type 1 reacts to a hide-banner flag by toggling a banner and building its content
 * on first show. Type 2, the default, binds a player row with its click target, color dot, name
 * and four action buttons. The three Object fields hold different things per type, and each branch
 * casts them back.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.ui.Chip;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import java.util.List;

import androidx.core.view.ViewKt;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import app.bindings.PlayerRowBinding;
import kotlin.jvm.internal.Intrinsics;
import chips.ChipHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import playeractions.PlayerDeleteListener;
import playeractions.ArchivePlayerListener;
import app.wizard3.PlayerRowClickListener;
import wizard.RestorePlayerListener;
import app.wizard2.WizardPlayersItemPlayer;
import com.vanniktech.wizard.R;

public final class PlayerBannerBinder implements Function1 {
    public final int type;
    public final Object binding;
    public final Object adapter;
    public final Object activity;

    /**
     * Player row constructor: the holder goes in the adapter slot, and type is fixed to 2.
     */
    public PlayerBannerBinder(AdapterDelegateViewHolder holder, PlayerRowBinding binding, WizardPlayersActivity activity) {
        this.type = 2;
        this.adapter = holder;
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * binding, adapter and activity hold a chip holder, a view holder and a change listener for
     * type 0, or a BannerView and a Function0 producing its content view for type 1.
     */
    public PlayerBannerBinder(Object binding, Object adapter, Object activity, int type) {
        this.type = type;
        this.binding = binding;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((List) input, "it");
                ChipHolder chipHolder = (ChipHolder) this.binding;
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.adapter;
                ActionItemAdapter.ChangeListener onChange = (ActionItemAdapter.ChangeListener) this.activity;
                String label = holder.getContext().getString(R.string.wizard_create_player);
                Chip chip = (Chip) chipHolder.chip;
                chip.setText(label);
                chip.setCheckable(false);
                chip.setChipIconResource(R.drawable.ic_chip_add);
                // The click is forwarded to the change listener through CreateChipClickListener.
                chip.setOnClickListener(new CreateChipClickListener(onChange));
                break;
            case 1:
                // true means hide: the banner is hidden when the flag is true and shown when it is
                // false.
                Boolean hideBanner = (Boolean) input;
                boolean hidden = hideBanner.booleanValue();
                BannerView bannerView = (BannerView) this.binding;
                ViewKt.setVisible(bannerView, !hidden);
                // The content view is created only when showing an empty banner. Repeated false
                // values therefore add it once, and a hidden banner never builds it.
                if (!hidden && bannerView.getChildCount() == 0) {
                    View view = (View) ((Function0) this.adapter).invoke();
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 17 is
                    // Gravity.CENTER, which centers the content both ways.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.gravity = 17;
                    bannerView.addView(view, params);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter((List) input, "it");
                AdapterDelegateViewHolder rowHolder = (AdapterDelegateViewHolder) this.adapter;
                String name = ((WizardPlayersItemPlayer) rowHolder.getItem()).name;
                String id = ((WizardPlayersItemPlayer) rowHolder.getItem()).id;
                PlayerRowBinding binding = (PlayerRowBinding) this.binding;
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity) this.activity;
                ((LinearLayout) binding.root).setOnClickListener(new ItemClickListener(wizardPlayersActivity, 1, id));
                int color = ((WizardPlayersItemPlayer) rowHolder.getItem()).color;
                DotView dotView = (DotView) binding.dot;
                dotView.setColor(color);
                PrimaryTextView playerName = (PrimaryTextView) binding.name;
                playerName.setText(name);
                TextIconView archiveButton = (TextIconView) binding.archive;
                // Each action button's visibility follows its own flag on the item and is set
                // independently of the others, and each listener receives the player's id.
                ViewKt.setVisible(archiveButton, ((WizardPlayersItemPlayer) rowHolder.getItem()).canArchive);
                archiveButton.setOnClickListener(new ArchivePlayerListener(wizardPlayersActivity, id));
                TextIconView unarchiveButton = (TextIconView) binding.unarchive;
                ViewKt.setVisible(unarchiveButton, ((WizardPlayersItemPlayer) rowHolder.getItem()).canUnarchive);
                unarchiveButton.setOnClickListener(new PlayerRowClickListener(1, wizardPlayersActivity, id));
                TextIconView restoreButton = (TextIconView) binding.restore;
                ViewKt.setVisible(restoreButton, ((WizardPlayersItemPlayer) rowHolder.getItem()).canRestore);
                restoreButton.setOnClickListener(new RestorePlayerListener(wizardPlayersActivity, id));
                TextIconView deleteButton = (TextIconView) binding.delete;
                ViewKt.setVisible(deleteButton, ((WizardPlayersItemPlayer) rowHolder.getItem()).canDelete);
                // Unlike the other actions, delete also receives the holder and the player's name.
                deleteButton.setOnClickListener(new PlayerDeleteListener(wizardPlayersActivity, rowHolder, name, id));
                break;
        }
        return Unit.INSTANCE;
    }
}
