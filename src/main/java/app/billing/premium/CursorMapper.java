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
    public final Object queries;
    public final Object holder;
    public final int kind;

    public CursorMapper(Object obj, int i, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.queries = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.queries;
        Object obj3 = this.holder;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "isBillingSupported");

                if (bool) {
                    PurchaseActionHandler which = (PurchaseActionHandler) obj3;
                    SkuStore purchase = (SkuStore) obj2;
                    // The products of the SKU and of the fallback SKU give the two prices.
                    FetchPurchasesCallable callable = new FetchPurchasesCallable(which, purchase);
                    Observable<InventoryInApp> fromCallable = Observable.defer(callable);
                    Single<java.util.List<InventoryInApp>> observableSource = fromCallable.toList(16);
                    InventoryHandler skuFunctions = new InventoryHandler(2, purchase);

                    Single<Billing.PurchasePrice> single3 = observableSource.map(inventories -> (Billing.PurchasePrice) skuFunctions.invoke(inventories));
                    // A failed query is logged and gives a price without values.
                    MultiStepHandler skuHandler = new MultiStepHandler(3, purchase);
                    PaddingInsetsListener listener = new PaddingInsetsListener(5, skuHandler);

                    Single<Billing.PurchasePrice> flatMap = single3.onErrorResumeNext(listener);
                    return flatMap;
                } else {
                    Billing.PurchasePrice purchasePrice = new Billing.PurchasePrice(null, null);
                    Single<Billing.PurchasePrice> just = Single.just(purchasePrice);
                    return just;
                }
            case 1:
                Unit unit = (Unit) obj;
                int i2 = ((ColorPickerView) ((CustomColorBinding) obj2).colorPicker).color;
                ((ColorPreferencePickerActivity) obj3).onColorSelected(i2);
                return Unit.INSTANCE;
            case 2:
                SqlCursor cursor = (SqlCursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String column0 = cursor.getString(0);
                Intrinsics.checkNotNull(column0);
                String column1 = cursor.getString(1);
                Intrinsics.checkNotNull(column1);
                String column2 = cursor.getString(2);
                Intrinsics.checkNotNull(column2);
                WizardPlayerGame.Adapter adapter = ((WizardPlayerGameQueries) obj2).playerGameAdapter;
                adapter.getClass();
                Number b = cursor.getLong(3);
                Intrinsics.checkNotNull(b);
                int column3 = (int) b.longValue();
                adapter.getClass();
                Number b2 = cursor.getLong(4);
                Intrinsics.checkNotNull(b2);
                int column4 = (int) b2.longValue();
                Number b4 = cursor.getLong(5);
                Intrinsics.checkNotNull(b4);
                int column5 = (int) b4.longValue();
                Number b5 = cursor.getLong(6);
                Intrinsics.checkNotNull(b5);
                int column6 = (int) b5.longValue();
                ((WizardInsertCallback) obj3).getClass();
                return new WizardPlayerGame(column0, column1, column2, column3, column4, column5, column6);
            default:
                SqlCursor playerCursor = (SqlCursor) obj;
                Intrinsics.checkNotNullParameter(playerCursor, "cursor");
                String id = playerCursor.getString(0);
                Intrinsics.checkNotNull(id);
                String name = playerCursor.getString(1);
                Intrinsics.checkNotNull(name);
                ((WizardPlayerQueries) obj2).wizardPlayerAdapter.getClass();
                Number b6 = playerCursor.getLong(2);
                Intrinsics.checkNotNull(b6);
                int colorValue = (int) b6.longValue();
                IntRange range = ColorRanges.ALPHA_RANGE;
                Color color = new Color(colorValue);
                Boolean flag3 = playerCursor.getBoolean(3);
                Intrinsics.checkNotNull(flag3);
                Boolean flag4 = playerCursor.getBoolean(4);
                Intrinsics.checkNotNull(flag4);
                ((NoOpUnitCallback) obj3).getClass();
                boolean booleanValue = flag3.booleanValue();
                boolean booleanValue2 = flag4.booleanValue();
                Intrinsics.checkNotNullParameter(name, "name");
                return new WizardPlayer(color.value, id, name, booleanValue, booleanValue2);
        }
    }
}
