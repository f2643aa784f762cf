/*
 * Binds a games-count row each time it is invoked. The label gets the player-games string and the
 * item's count, joined in parenthesis style, and the menu view's clicks are subscribed to. Each
 * click is handled by a WizardItemAction built from the same holder, composite and player id. The
 * click subscription is kept in the shared composite, so disposing that composite stops click
 * handling.
 */
package app.wizard2;

import android.widget.TextView;

import app.bindings.GamesCountBinding;
import app.core.TextFormatter;
import app.core.TextStyle;
import app.wiring.RxUtils;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.vanniktech.ui.PrimaryTextView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class WizardItemBinder implements Function1 {
    public final GamesCountBinding views;
    public final AdapterDelegateViewHolder<GamesCountItem> itemHolder;
    public final CompositeDisposable compositeDisposable;
    public final String playerId;

    public WizardItemBinder(GamesCountBinding views, AdapterDelegateViewHolder<GamesCountItem> itemHolder, CompositeDisposable compositeDisposable, String playerId) {
        this.views = views;
        this.itemHolder = itemHolder;
        this.compositeDisposable = compositeDisposable;
        this.playerId = playerId;
    }

    @Override
    public final Object invoke(Object items) {
        // The argument is the payload list; it is checked for null but not otherwise used, and the
        // bound data comes from the holder's current item.
        Intrinsics.checkNotNullParameter((List) items, "it");
        TextView label = (PrimaryTextView) this.views.label;
        TextFormatter formatter = TextFormatter.from(this.itemHolder.getContext());
        // For a count of 5, the parts are the player-games string and "5", in that order.
        List<String> parts = Arrays.asList(this.itemHolder.getContext().getString(R.string.wizard_player_games), String.valueOf(this.itemHolder.getItem().value));
        label.setText(TextFormatter.format(formatter, TextStyle.PARENTHESIS, parts));
        io.reactivex.rxjava3.core.Observable<Unit> clicks = RxView.clicks((PrimaryTextView) this.views.menu);
        RxUtils.add(this.compositeDisposable, RxUtils.subscribe(clicks, new WizardItemAction(this.itemHolder, this.compositeDisposable, this.playerId, 0)));
        return Unit.INSTANCE;
    }
}
