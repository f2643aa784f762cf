/*
 * Plays two roles, told apart by which interface method is called and by what the two fields hold.
 * As an Rx Function it handles a failed consume: context holds the SkuStore and preference holds
 * the InAppPurchase. The error is logged with the purchase token, and PURCHASED is returned in its
 * place. As a preference click listener, context holds a Context and preference holds a
 * VanniktechSelectionPreference, and a selection dialog is opened over that preference's items.
 */
package app.billing.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;


import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.VanniktechSelectionPreference;
import com.vanniktech.wizard.R;

import app.wizard.SelectionDialog;
import app.wizard.SelectionDialogFragment;

import io.reactivex.rxjava3.functions.Function;

import app.billing.api.InAppPurchase;
import app.wizard2.WizardUtils;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

public final class ConsumeErrorHandler implements Function, Preference.OnPreferenceClickListener {
    public final Object context;
    public final Object preference;

    public ConsumeErrorHandler(Object context, Object preference) {
        this.context = context;
        this.preference = preference;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        WizardUtils.appComponent(((SkuStore) this.context).application).getLogger().error("InAppPurchase", "Consuming " + ((InAppPurchase) this.preference).purchaseToken + " failed", th);
        // PurchaseHandler installs this through onErrorReturn, so a consume that fails still ends
        // the stream with PURCHASED instead of an error.
        return Billing.BillingStatus.PURCHASED;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BaseActivity activity = ContextExtensionsKt.getHostActivity((Context) this.context);
        VanniktechSelectionPreference selectionPreference = (VanniktechSelectionPreference) this.preference;
        String title = selectionPreference.getTitle().toString();
        java.util.List selectionMode = selectionPreference.items;

        String positiveButton = activity.getString(R.string.dialog_save);
        Intrinsics.checkNotNullExpressionValue(positiveButton, "getString(...)");
        String negativeButton = activity.getString(2131820607);
        Intrinsics.checkNotNullExpressionValue(negativeButton, "getString(...)");

        SelectionDialog selectionDialog = new SelectionDialog(title, positiveButton, negativeButton, selectionMode);
        SelectionDialogFragment selectionDialogFragment = new SelectionDialogFragment();
        selectionDialogFragment.show(activity.getSupportFragmentManager(), "SelectionEditTextDialog");
        // The preference itself becomes the fragment's listener, so the same object that was
        // clicked is the one wired to the dialog.
        selectionDialogFragment.listener = selectionPreference;

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("arg-selection-dialog", selectionDialog);
        selectionDialogFragment.setArguments(bundle);
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
