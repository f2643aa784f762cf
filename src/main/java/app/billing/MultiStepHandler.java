/*
 * Type-switched Function1 whose cases share only the dispatch. Type 0 wraps a BillingClient in an
 * Observable driven by ClientCallback. Type 1 passes an error to a color picker dialog's relay and
 * dismisses the dialog. Type 2 reads at most one row from a SQLDelight cursor, and type 3 logs a
 * failed price lookup and falls back to an empty price. Any other type builds the list shown for a
 * player's detail screen. Targets are cast per case, so type and target must be paired.
 */
package app.billing;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.wizard.player.WizardPlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.db.query.QueryResults;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import app.wizard.ColorPickerDialogFragment;
import app.wizard2.GamesCountItem;
import app.wizard2.HistoryGame;
import app.wizard2.HistoryGameItem;
import app.wizard2.StatisticsItem;
import app.wizard2.WizardPlayerDetail;
import app.wizard2.WizardKeyed;
import app.wizard2.WizardUtils;

import com.android.billingclient.api.BillingClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.collections.ArraysKt;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
                final List<HistoryGame> historyGames = playerDetail.historyGames;
                final StatisticsItem statisticsItem = new StatisticsItem(playerDetail.playerStatistic);
                final GamesCountItem gamesCount = new GamesCountItem(historyGames.size());
                // The statistics item always leads. The games-count item appears only when there
                // is at least one history game, because filterNotNull drops the null.
                final List items = ArraysKt.filterNotNull(new WizardKeyed[] { statisticsItem, !historyGames.isEmpty() ? gamesCount : null });
                final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(historyGames, 10));
                final Iterator<HistoryGame> iterator = historyGames.iterator();
                while (iterator.hasNext()) {
                    list.add(new HistoryGameItem(iterator.next()));
                }
                // The result is ordered statistics, then the optional count, then one item per
                // history game. Three games give 5 items; zero games give just the statistics
                // item.
                final List combined = CollectionsKt.plus((java.util.Collection) items, (Iterable) list);
                ((AsyncListDifferDelegationAdapter)this.target).setItems(combined);
                return Unit.INSTANCE;
            }
            case 3: {
                final Throwable throwable = (Throwable)value;
                Intrinsics.checkNotNullParameter(throwable, "it");
                // String.valueOf turns a missing message into the text "null", so building the log
                // line cannot fail on it.
                final String message = String.valueOf(throwable.getMessage());
                final SkuStore skuStore = (SkuStore)this.target;
                WizardUtils.appComponent(skuStore.application).getLogger().error("InAppPurchase", "Error getting price for \"" + skuStore.sku + "\" -> " + message, throwable);
                // Recovering with a price of two nulls keeps the stream alive, so callers see an
                // unknown price instead of an error.
                final Billing.PurchasePrice purchasePrice = new Billing.PurchasePrice(null, null);
                return Single.just(purchasePrice);
            }
            case 2: {
                final SqlCursor cursor = (SqlCursor)value;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                final QueryResult next = cursor.next();
                final app.cash.sqldelight.Query query = (app.cash.sqldelight.Query)this.target;
                // A cursor with no first row maps to a null result.
                if (!(Boolean)next.getValue()) {
                    return QueryResults.value(null);
                }
                final Object mapped = query.getMapper().invoke(cursor);
                // A second row means the query was not unique, so it throws instead of picking
                // one. Exactly one row returns the mapped value.
                if (!(Boolean)cursor.next().getValue()) {
                    return QueryResults.value(mapped);
                }
                throw new IllegalStateException(("ResultSet returned more than 1 row for " + query).toString());
            }
            case 1: {
                final Throwable throwable = (Throwable)value;
                final ColorPickerDialogFragment dialog = (ColorPickerDialogFragment)this.target;
                // The error reaches the relay before the dialog is dismissed.
                dialog.relay.onError(throwable);
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 0: {
                final BillingClient client = (BillingClient)value;
                final Object target = this.target;
                Intrinsics.checkNotNullParameter(client, "client");
                // The BillingActionHandler target goes to ClientCallback together with the client.
                // The Observable does nothing until it is subscribed.
                final ClientCallback clientCallback = new ClientCallback(client, (BillingActionHandler)target);
                return Observable.create(clientCallback);
            }
        }
    }
}
