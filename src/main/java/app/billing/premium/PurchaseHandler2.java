/*
 * One function with two uses, chosen by kind, with owner and arg cast to match. Kind 0 logs the
 * acknowledgement response code for an InAppPurchase and yields PURCHASED whatever the code is.
 * Any other kind maps one SqlCursor row, columns 0 to 4, to a WizardPlayer built from the id,
 * name, color and two flags.
 */
package app.billing.premium;

import app.billing.api.InAppPurchase;
import app.wizard2.WizardUtils;
import app.ui.Color;
import app.ui.ColorRanges;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerQueries;
import app.wizard2.WizardUpsertCallback;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.db.SqlCursor;

public final class PurchaseHandler2 implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public PurchaseHandler2(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Object owner = this.owner;
        Object arg = this.arg;

        switch (kind) {
            case 0:
                Integer code = (Integer) obj;
                // For kind 0, owner is a SkuStore and arg is the InAppPurchase; any non-null code
                // is accepted.
                Intrinsics.checkNotNullParameter(code, "it");
                WizardUtils.appComponent(((SkuStore) owner).application).getLogger()
                        .log("InAppPurchase", "Acknowledging " + ((InAppPurchase) arg).productId + " response " + code);
                return Billing.BillingStatus.PURCHASED;
            default:
                // For this kind, owner is a WizardUpsertCallback and arg is a WizardPlayerQueries.
                SqlCursor cursor = (SqlCursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Every column must be non-null; a null in any one of them fails at its check.
                String id = cursor.getString(0);
                Intrinsics.checkNotNull(id);
                String name = cursor.getString(1);
                Intrinsics.checkNotNull(name);
                ((WizardPlayerQueries) arg).wizardPlayerAdapter.getClass();
                Long colorValue = cursor.getLong(2);
                Intrinsics.checkNotNull(colorValue);
                // The long is narrowed to int and keeps its low 32 bits, so a value stored from an
                // int color comes back unchanged.
                int colorInt = (int) colorValue.longValue();
                kotlin.ranges.IntRange colorRange = ColorRanges.ALPHA_RANGE;
                Color color = new Color(colorInt);
                Boolean deleted = cursor.getBoolean(3);
                Intrinsics.checkNotNull(deleted);
                Boolean archived = cursor.getBoolean(4);
                Intrinsics.checkNotNull(archived);
                ((WizardUpsertCallback) owner).getClass();
                boolean booleanValue = deleted;
                boolean booleanValue2 = archived;
                Intrinsics.checkNotNullParameter(name, "name");
                // The constructor takes the color first and then id, name, the column 3 flag and
                // the column 4 flag.
                return new WizardPlayer(color.value, id, name, booleanValue, booleanValue2);
        }
    }
}
