package app.billing.premium;

import checks.Intrinsics;

import com.google.android.gms.internal.ads.ic;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;
import com.vanniktech.ui.view.ColorPickerView;

import components.SkuFunctions;

import core.Unit;

import app.wizard2.NoOpUnitCallback;
import app.wizard2.WizardInsertCallback;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerGame;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardPlayerQueries;

import functions.UnaryFunction;

import handlers.FlatMapHandler;
import app.billing.PaddingInsetsListener;
import handlers.PurchasesQuery;
import handlers.SkuHandler;

import observables.ObservableFromCallable;
import observables.ObservableToList;

import operators.SingleFlatMap;
import operators.SingleJust;
import operators.SingleMap;

import ranges.IntRange;

import sql.Cursor;

import app.ui.Color;
import app.ui.ColorRanges;

import validation.ObjectHelper;

public final class CursorMapper implements UnaryFunction {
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
                    PurchasesQuery which = (PurchasesQuery) obj3;
                    SkuStore purchase = (SkuStore) obj2;
                    FetchPurchasesCallable callable = new FetchPurchasesCallable(which, purchase);
                    ObservableFromCallable fromCallable = new ObservableFromCallable<>(callable);
                    ObjectHelper.verifyPositive("capacityHint", 16);
                    ObservableToList observableSource = new ObservableToList<>(fromCallable);
                    SkuFunctions skuFunctions = new SkuFunctions(2, purchase);

                    FlatMapHandler flatMapHandler = new FlatMapHandler(2, skuFunctions);

                    SingleMap single3 = new SingleMap<>(observableSource, flatMapHandler);
                    SkuHandler skuHandler = new SkuHandler(3, purchase);
                    PaddingInsetsListener listener = new PaddingInsetsListener(5, skuHandler);

                    SingleFlatMap flatMap = new SingleFlatMap<>(single3, listener);
                    return flatMap;
                } else {
                    Billing.PurchasePrice purchasePrice = new Billing.PurchasePrice(null, null);
                    SingleJust just = new SingleJust<>(purchasePrice);
                    return just;
                }
            case 1:
                Unit unit = (Unit) obj;
                int i = ColorPreferencePickerActivity.DEFAULT_INT;
                int i2 = ((ColorPickerView) ((ic) obj2).y).color;
                ((ColorPreferencePickerActivity) obj3).onColorSelected(i2);
                return Unit.INSTANCE;
            case 2:
                Cursor cursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String column0 = cursor.getString(0);
                Intrinsics.checkNotNull(column0);
                String column1 = cursor.getString(1);
                Intrinsics.checkNotNull(column1);
                String column2 = cursor.getString(2);
                Intrinsics.checkNotNull(column2);
                WizardPlayerGame.Adapter adapter = ((WizardPlayerGameQueries) obj2).adapter;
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
                Cursor playerCursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(playerCursor, "cursor");
                String id = playerCursor.getString(0);
                Intrinsics.checkNotNull(id);
                String name = playerCursor.getString(1);
                Intrinsics.checkNotNull(name);
                ((WizardPlayerQueries) obj2).adapter.getClass();
                Number b6 = playerCursor.getLong(2);
                Intrinsics.checkNotNull(b6);
                int colorValue = (int) b6.longValue();
                IntRange range = ColorRanges.range;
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
