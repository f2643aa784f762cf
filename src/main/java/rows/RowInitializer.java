/*
 * invoke registers a bind block on the holder; a flag captured per holder makes setUp run on the
 * first bind only.
 */
package rows;

import app.wizard2.PlayersItem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.feature.wizard.players.WizardPlayersView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up the new-game row of the main screen (kind 2, layout wizard_main_players): on its first
 * bind the row's WizardPlayersView is seeded with the item's game configuration. setUp starts the
 * view's own subscriptions and writes later changes itself, so later binds leave it as it is.
 */
public final class RowInitializer implements Function1<AdapterDelegateViewHolder<PlayersItem>, Unit> {
    public final int kind;

    public RowInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(AdapterDelegateViewHolder<PlayersItem> holder) {
        // A one-element array, since the lambda can't reassign a captured local; there is one flag
        // per holder, so each recycled row view is seeded once.
        boolean[] seeded = {false};
        holder.bind(payloads -> {
            if (!seeded[0]) {
                seeded[0] = true;
                ((WizardPlayersView) holder.itemView).setUp(holder.getItem().wizardGameConfiguration);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
