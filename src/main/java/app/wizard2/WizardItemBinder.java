package app.wizard2;

import android.widget.TextView;

import com.google.android.gms.internal.ads.T2_2;
import com.vanniktech.ui.PrimaryTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.RxExtensions;
import text.FormatStyle;
import text.TextFormatter;
import text.TextFormatters;

/**
 * Called with the latest list, which is only null-checked and not otherwise used. Each call
 * re-renders the header text and adds another click subscription.
 */
public final class WizardItemBinder implements Function1 {

    public final T2_2 views;
    public final W3.a_2 itemHolder;
    public final W4.b_2 compositeDisposable;
    public final String gameId;

    public WizardItemBinder(T2_2 views, W3.a_2 itemHolder, W4.b_2 compositeDisposable, String gameId) {
        this.views = views;
        this.itemHolder = itemHolder;
        this.compositeDisposable = compositeDisposable;
        this.gameId = gameId;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((List) o, "it");
        TextView cellTearDown = (PrimaryTextView) this.views.y;
        TextFormatter formatter = TextFormatters.from(this.itemHolder.v);
        // A two-entry list: a string resource, then the held item's value as text. The formatter
        // puts it in parenthesis style.
        List grid = r5.i_2.o(new String[]{this.itemHolder.v.getString(2131821045), String.valueOf(((JsonReader) this.itemHolder.s()).value)});
        cellTearDown.setText(TextFormatter.format(formatter, FormatStyle.PARENTHESIS, r5.o_2.M(grid)));
        g5.s_2 clicks = d3.b_2.b((PrimaryTextView) this.views.z);
        // The subscription goes into the shared composite, so disposing that composite also stops
        // these clicks.
        RxExtensions.add(this.compositeDisposable, RxExtensions.subscribe(clicks, new WizardItemAction(this.itemHolder, this.compositeDisposable, this.gameId, 0)));
        return Unit.INSTANCE;
    }
}
