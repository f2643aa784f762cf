/*
 * Sets up a games-count view holder. It finds the label and menu views in the row, wraps them with
 * the row view in a GamesCountBinding, and registers a WizardItemBinder as the holder's bind
 * callback. The disposables and playerId are passed on to that binder, which fills the row each
 * time it is bound.
 */
package binders;

import androidx.viewbinding.ViewBindings;

import app.bindings.GamesCountBinding;
import app.wizard2.GamesCountItem;
import app.wizard2.WizardItemBinder;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.wizard.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up the "Games (N)" header row (kind 1): WizardItemBinder fills it on each bind.
 */
public final class ItemRowBinder implements Function1<AdapterDelegateViewHolder<GamesCountItem>, Unit> {
    public final CompositeDisposable disposables;
    public final int kind;
    public final String playerId;

    public ItemRowBinder(CompositeDisposable disposables, int kind, String playerId) {
        this.disposables = disposables;
        this.kind = kind;
        this.playerId = playerId;
    }

    @Override
    public Unit invoke(AdapterDelegateViewHolder<GamesCountItem> holder) {
        // findChildViewById returns null when no child has that id. The binding is built with
        // whatever is returned.
        PrimaryTextView label = ViewBindings.findChildViewById(holder.itemView, R.id.wizard_games_count_label);
        PrimaryTextView menu = ViewBindings.findChildViewById(holder.itemView, R.id.wizard_games_count_menu);
        GamesCountBinding binding = new GamesCountBinding(holder.itemView, label, menu);
        // The adapter delegate stores this callback and runs it on every bind with the holder's
        // current item. The views found above are reused each time instead of being looked up
        // again.
        holder.bind(new WizardItemBinder(binding, holder, disposables, playerId));
        return Unit.INSTANCE;
    }
}
