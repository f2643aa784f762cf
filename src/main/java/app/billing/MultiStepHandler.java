package app.billing;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.ItemAdapter;
import app.wizard.ColorPickerDialogFragment;
import app.logging.AppComponents;
import app.wizard2.GamesCountItem;
import app.wizard2.HistoryGame;
import app.wizard2.HistoryGameItem;
import app.wizard2.StatisticsItem;
import app.wizard2.WizardPlayerDetail;
import app.wizard2.WizardKeyed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on type; each type expects its own value and target class, and a mismatch fails on
 * the cast.
 */
public final class MultiStepHandler implements Function1 {
    public final int type;
    public final Object target;

    public MultiStepHandler(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch(this.type) {
            default: {
                final WizardPlayerDetail playerDetail = (WizardPlayerDetail)value;
                final int defaultInt = WizardPlayerActivity.DEFAULT_INT;
                final List<HistoryGame> historyGames = playerDetail.historyGames;
                final StatisticsItem statisticsItem = new StatisticsItem(playerDetail.statistics);
                final GamesCountItem gamesCount = new GamesCountItem(historyGames.size());
                // With no history games, the count slot is null instead of holding a count of 0.
                final List items = r5.i_2.o(new WizardKeyed[] { statisticsItem, !historyGames.isEmpty() ? gamesCount : null });
                final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyGames, 10));
                final Iterator<HistoryGame> iterator = historyGames.iterator();
                while (iterator.hasNext()) {
                    list.add(new HistoryGameItem(iterator.next()));
                }
                final ArrayList combined = r5.o_2.E(items, list);
                ((ItemAdapter)this.target).submitItems(combined);
                return Unit.INSTANCE;
            }
            case 3: {
                final Throwable throwable = (Throwable)value;
                Intrinsics.checkNotNullParameter(throwable, "it");
                // String.valueOf turns a null message into the text "null" instead of throwing.
                final String message = String.valueOf(throwable.getMessage());
                final SkuStore skuStore = (SkuStore)this.target;
                AppComponents.from(skuStore.context).logger().error("InAppPurchase", "Error getting price for \"" + skuStore.sku + "\" -> " + message, throwable);
                // Recovers with a price whose two fields are both null instead of rethrowing the
                // error.
                final Billing.PurchasePrice purchasePrice = new Billing.PurchasePrice(null, null);
                return new h5.h_2<>(purchasePrice);
            }
            case 2: {
                final e1.c_2 cursor = (e1.c_2)value;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // At most one row is expected. No row gives an empty result, exactly one gives the
                // mapped row, and a second row throws.
                final e1.b_2.c_2 next = cursor.next();
                final b1.b_2 query = (b1.b_2)this.target;
                if (!(Boolean)next.b) {
                    return new e1.b_2.c_2<>(null);
                }
                // The mapper reads the current row before the cursor is advanced again.
                final Object mapped = query.a.invoke(cursor);
                if (!(Boolean)cursor.next().b) {
                    return new e1.b_2.c_2<>(mapped);
                }
                throw new IllegalStateException(("ResultSet returned more than 1 row for " + query).toString());
            }
            case 1: {
                final Throwable throwable = (Throwable)value;
                final ColorPickerDialogFragment dialog = (ColorPickerDialogFragment)this.target;
                // The error reaches the relay before S(false, false) is called.
                dialog.relay.onError(throwable);
                dialog.S(false, false);
                return Unit.INSTANCE;
            }
            case 0: {
                final g1.a_2 client = (g1.a_2)value;
                final Object target = this.target;
                Intrinsics.checkNotNullParameter(client, "client");
                // The target must be a BillingActionHandler; the cast throws otherwise.
                final ClientCallback clientCallback = new ClientCallback(client, (BillingActionHandler)target);
                return new g5.d_2<>(clientCallback);
            }
        }
    }
}
