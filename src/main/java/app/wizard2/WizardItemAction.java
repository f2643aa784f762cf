/*
 * Click handler for the header menu. Each click opens a vertical bottom sheet on the activity that
 * hosts the holder's context, titled with the player-games string. The chosen action goes to an
 * ItemActionHandler that carries the same holder, disposables and playerId, so work started from
 * the sheet is added to this screen's CompositeDisposable.
 */
package app.wizard2;

import java.util.Arrays;

import app.ui.ActionBottomSheetKt;
import app.ui.ActionExport;
import app.ui.ActionImport;
import app.ui.ContextExtensionsKt;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.wizard.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The menu of the "Games (N)" header (kind 0): a sheet with import and export, handled by
 * ItemActionHandler.
 */
public final class WizardItemAction implements Function1<Object, Unit> {
    public final AdapterDelegateViewHolder<GamesCountItem> holder;
    public final CompositeDisposable disposables;
    public final String playerId;
    public final int kind;

    public WizardItemAction(AdapterDelegateViewHolder<GamesCountItem> holder, CompositeDisposable disposables, String playerId, int kind) {
        this.holder = holder;
        this.disposables = disposables;
        this.playerId = playerId;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object click) {
        // The context is read from the holder at click time, so the sheet reflects the view the
        // holder is bound to at that moment. Import is listed before export.
        ActionBottomSheetKt.showVertical(ContextExtensionsKt.getHostActivity(holder.getContext()), holder.getContext().getString(R.string.wizard_player_games),
                Arrays.asList(new ActionImport(holder.getContext().getString(R.string.wizard_games_import)), new ActionExport(holder.getContext().getString(R.string.wizard_games_export))),
                new ItemActionHandler(holder, disposables, playerId));
        return Unit.INSTANCE;
    }
}
