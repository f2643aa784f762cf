package app.billing.premium;

import app.billing.model.Purchase;
import app.core.AppComponents;
import app.ui.Color;
import app.ui.ColorRanges;
import app.wizard2.WizardPlayer;
import app.wizard2.WizardPlayerQueries;
import app.wizard2.WizardUpsertCallback;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;

import D5.l_2;
import E5.j_2;
import H5.e_2;
import e1.c_2;

/**
 * Behaviour depends on kind: 0 logs a purchase acknowledgement response, and any other value maps
 * a cursor row to a WizardPlayer.
 */
public final class PurchaseHandler2 implements l_2 {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public PurchaseHandler2(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object j(Object obj) {
        Object owner = this.owner;
        Object arg = this.arg;

        switch (kind) {
            case 0:
                // The response code is only logged. PURCHASED is returned whatever code arrives.
                Integer code = (Integer) obj;
                j_2.e(code, "it");
                AppComponents.component(((SkuStore) owner).application).logger()
                        .info("InAppPurchase", "Acknowledging " + ((Purchase) arg).productId + " response " + code);
                return Billing.BillingStatus.PURCHASED;
            default:
                c_2 cursor = (c_2) obj;
                j_2.e(cursor, "cursor");
                // Columns are read by position: 0 id, 1 name, 2 color, 3 deleted, 4 archived. The
                // query must keep this column order.
                String id = cursor.b(0);
                j_2.b(id);
                String name = cursor.b(1);
                j_2.b(name);
                ((WizardPlayerQueries) arg).playerAdapter.getClass();
                Long colorValue = cursor.c(2);
                j_2.b(colorValue);
                // The stored long is narrowed to int, so only its low 32 bits become the color
                // value.
                int colorInt = (int) colorValue.longValue();
                e_2 colorRange = ColorRanges.RANGE;
                Color color = new Color(colorInt);
                Boolean deleted = cursor.a(3);
                j_2.b(deleted);
                Boolean archived = cursor.a(4);
                j_2.b(archived);
                ((WizardUpsertCallback) owner).getClass();
                boolean booleanValue = deleted;
                boolean booleanValue2 = archived;
                j_2.e(name, "name");
                return new WizardPlayer(color.value, id, name, booleanValue, booleanValue2);
        }
    }
}
