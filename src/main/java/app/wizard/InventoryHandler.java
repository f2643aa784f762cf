/*
 * Function1 whose branch is chosen by kind: kind 0 ties the colour dialog's confirm button to
 * non-blank text, kind 1 records a query key in a transaction's dirty set, kind 2 builds a
 * purchase price from the billing inventory, and any other kind either finishes the game at once
 * or shows an interstitial ad that runs the same finish action when done.
 */
package app.wizard;

import actions.AdFinishedAction;
import ads.controller.AdController;
import app.billing.api.InventoryInApp;
import app.bindings.ColorDialogBinding;
import app.db.query.Transaction;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.ui.PrimaryTextView;

import java.util.List;

public final class InventoryHandler
implements Function1 {
    public final int kind;
    public final Object target;

    public InventoryHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                CharSequence text = (CharSequence) object;
                Intrinsics.checkNotNullParameter(text, "text");
                ((ColorDialogBinding) target).button.setEnabled(!StringsKt.isBlank(text));
                return Unit.INSTANCE;
            }
            case 1: {
                String query = (String) object;
                Intrinsics.checkNotNullParameter(query, "it");
                ((Transaction) target).dirtyQueries.add(query);
                return Unit.INSTANCE;
            }
            case 2: {
                Iterable inventories = (List) object;
                Intrinsics.checkNotNullParameter(inventories, "inventories");
                SkuStore skuStore = (SkuStore) target;
                InventoryInApp skuInventory = null;
                // Takes the first inventory entry whose product id equals the main sku. If none
                // matches, price stays null.
                for (Object element : inventories) {
                    if (Intrinsics.areEqual(((InventoryInApp) element).getProductId(), skuStore.sku)) {
                        skuInventory = (InventoryInApp) element;
                        break;
                    }
                }
                String price = skuInventory != null ? skuInventory.getPrice() : null;
                String fallbackSku = skuStore.fallbackSku;
                InventoryInApp fallbackInventory = null;
                for (Object element : inventories) {
                    if (Intrinsics.areEqual(((InventoryInApp) element).getProductId(), fallbackSku)) {
                        fallbackInventory = (InventoryInApp) element;
                        break;
                    }
                }
                String fallbackPrice = null;
                if (fallbackInventory != null) {
                    String candidate = fallbackInventory.getPrice();
                    // The fallback price is used only when both a fallback entry was found and
                    // fallbackSku is set. For example, if entries hold the sku at "1.99" and the
                    // fallback at "0.99", the result is (1.99, 0.99). With fallbackSku null, the
                    // fallback is null even if an entry with a null product id matched.
                    if (candidate != null && fallbackSku != null) {
                        fallbackPrice = candidate;
                    }
                }
                return new Billing.PurchasePrice(price, fallbackPrice);
            }
            default: {
                Boolean skipAd = (Boolean) object;
                WizardCurrentGameActivity activity = (WizardCurrentGameActivity) target;
                AdFinishedAction action = new AdFinishedAction(2, activity);
                // Unboxing requires a non-null Boolean, and null throws here. When the value is
                // true, the ad is skipped and the same finish action that the ad would call
                // afterwards runs right away.
                if (skipAd) {
                    action.onFinished();
                } else {
                    ((AdController) ((Lazy) activity.adsLazy).getValue()).showInterstitial(action);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
