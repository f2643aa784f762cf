/*
 * Builds a value on demand, chosen by kind. Kind 0 builds a SkuStore from the PlayBilling's
 * application, billing helper, SKU and fallback SKU; any other kind wraps a
 * WizardFilterBottomSheet in an ActionItemAdapter.
 */
package app.billing.premium;

import com.vanniktech.feature.billing.PlayBilling;
import com.vanniktech.feature.billing.SkuStore;

import wizard.WizardFilterBottomSheet;

import kotlin.jvm.functions.Function0;

import app.ui.ActionItemAdapter;

public final class BillingProductSupplier implements Function0 {
    public final Object purchase;
    public final int kind;

    public BillingProductSupplier(int kind, Object purchase) {
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PlayBilling playBilling = (PlayBilling) this.purchase;
                return new SkuStore(playBilling.application, playBilling.supportMeBilling, playBilling.sku, playBilling.fallbackSku);
            // Every kind other than 0 lands here, so purchase must then be a
            // WizardFilterBottomSheet, or the cast throws.
            default:
                return new ActionItemAdapter<>((WizardFilterBottomSheet) this.purchase);
        }
    }
}
