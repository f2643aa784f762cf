/*
 * Maps one input to a result in four ways, picked by kind, with first and second holding whatever
 * that kind needs. Kind 0 turns billing support into a Single of the purchase price. Kind 1 passes
 * the color from a picker view to its activity. Kind 2 builds a WizardPlayerGame from a cursor
 * row, and any other kind builds a WizardPlayer from one. Cursor columns are read by position, so
 * their order must match the query that produced the cursor.
 */
package app.billing.premium;

import kotlin.jvm.internal.Intrinsics;

import app.bindings.CustomColorBinding;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.view.ColorPickerView;


import kotlin.Unit;

import app.wizard2.NoOpUnitCallback;
import app.wizard2.WizardInsertCallback;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerGame;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardPlayerQueries;

import kotlin.jvm.functions.Function1;

import app.billing.MultiStepHandler;
import app.billing.PaddingInsetsListener;
import app.billing.PurchaseActionHandler;
import app.billing.api.InventoryInApp;
import app.wizard.InventoryHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.ranges.IntRange;

import app.cash.sqldelight.db.SqlCursor;

import app.ui.Color;
import app.ui.ColorRanges;


public final class CursorMapper implements Function1 {
    public final Object second;
    public final Object first;
    public final int kind;

    public CursorMapper(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Boolean isBillingSupported = (Boolean) value;
                Intrinsics.checkNotNullParameter(isBillingSupported, "isBillingSupported");

                // Unboxing here is safe from null because checkNotNullParameter above already
                // rejected a null value.
                if (isBillingSupported) {
                    PurchaseActionHandler request = (PurchaseActionHandler) first;
                    SkuStore skuStore = (SkuStore) second;
                    // The products of the SKU and of the fallback SKU give the two prices.
                    ProductsSupplier productsSupplier = new ProductsSupplier(request, skuStore);
                    // defer builds the products source only at subscription time, so each
                    // subscriber starts a new query.
                    Observable<InventoryInApp> products = Observable.defer(productsSupplier);
                    // toList gathers every emitted product into one list; 16 is only the list's
                    // starting capacity.
                    Single<java.util.List<InventoryInApp>> productList = products.toList(16);
                    InventoryHandler toPrice = new InventoryHandler(2, skuStore);

                    Single<Billing.PurchasePrice> price = productList.map(inventories -> (Billing.PurchasePrice) toPrice.invoke(inventories));
                    // A failed query is logged and gives a price without values.
                    MultiStepHandler onPriceError = new MultiStepHandler(3, skuStore);
                    PaddingInsetsListener fallback = new PaddingInsetsListener(5, onPriceError);

                    return price.onErrorResumeNext(fallback);
                } else {
                    // Without billing support no query runs, and PurchasePrice(null, null) is
                    // emitted at once.
                    Billing.PurchasePrice purchasePrice = new Billing.PurchasePrice(null, null);
                    return Single.just(purchasePrice);
                }
            case 1:
                Unit unit = (Unit) value;
                // The view's color is read at the moment the Unit arrives, not when this mapper
                // was created.
                int pickedColor = ((ColorPickerView) ((CustomColorBinding) second).colorPicker).color;
                ((ColorPreferencePickerActivity) first).onColorSelected(pickedColor);
                return Unit.INSTANCE;
            case 2:
                SqlCursor cursor = (SqlCursor) value;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Columns 0 to 2 hold the player game, player and game ids; a null in any of them
                // throws.
                String playerGameId = cursor.getString(0);
                Intrinsics.checkNotNull(playerGameId);
                String playerId = cursor.getString(1);
                Intrinsics.checkNotNull(playerId);
                String gameId = cursor.getString(2);
                Intrinsics.checkNotNull(gameId);
                WizardPlayerGame.Adapter adapter = ((WizardPlayerGameQueries) second).playerGameAdapter;
                adapter.getClass();
                Number bidsNumber = cursor.getLong(3);
                Intrinsics.checkNotNull(bidsNumber);
                // Counts arrive as longs and are narrowed to int, so a value beyond int range
                // wraps; for example, 4294967297 becomes 1.
                int bids = (int) bidsNumber.longValue();
                adapter.getClass();
                Number tricksNumber = cursor.getLong(4);
                Intrinsics.checkNotNull(tricksNumber);
                int tricks = (int) tricksNumber.longValue();
                Number scoreNumber = cursor.getLong(5);
                Intrinsics.checkNotNull(scoreNumber);
                int score = (int) scoreNumber.longValue();
                Number roundNumber = cursor.getLong(6);
                Intrinsics.checkNotNull(roundNumber);
                int round = (int) roundNumber.longValue();
                ((WizardInsertCallback) first).getClass();
                // Columns 3 to 6 are bids, tricks, score and round, in the same order as the
                // constructor's arguments after the ids.
                return new WizardPlayerGame(playerGameId, playerId, gameId, bids, tricks, score, round);
            default:
                SqlCursor playerCursor = (SqlCursor) value;
                Intrinsics.checkNotNullParameter(playerCursor, "cursor");
                String id = playerCursor.getString(0);
                Intrinsics.checkNotNull(id);
                String name = playerCursor.getString(1);
                Intrinsics.checkNotNull(name);
                ((WizardPlayerQueries) second).wizardPlayerAdapter.getClass();
                Number colorNumber = playerCursor.getLong(2);
                Intrinsics.checkNotNull(colorNumber);
                // The color comes from column 2 as a long narrowed to int, and reaches
                // WizardPlayer as color.value.
                int colorValue = (int) colorNumber.longValue();
                IntRange range = ColorRanges.ALPHA_RANGE;
                Color color = new Color(colorValue);
                // Columns 3 and 4 are read as booleans for deleted and archived; a null in either
                // throws.
                Boolean deleted = playerCursor.getBoolean(3);
                Intrinsics.checkNotNull(deleted);
                Boolean archived = playerCursor.getBoolean(4);
                Intrinsics.checkNotNull(archived);
                ((NoOpUnitCallback) first).getClass();
                boolean deletedValue = deleted.booleanValue();
                boolean archivedValue = archived.booleanValue();
                Intrinsics.checkNotNullParameter(name, "name");
                // The constructor takes the color first and then id and name, unlike the column
                // order of the row.
                return new WizardPlayer(color.value, id, name, deletedValue, archivedValue);
        }
    }
}
