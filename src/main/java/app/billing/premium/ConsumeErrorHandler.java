package app.billing.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;


import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.VanniktechSelectionPreference;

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

    public ConsumeErrorHandler(Object obj, Object obj2) {
        this.context = obj;
        this.preference = obj2;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        WizardUtils.appComponent(((SkuStore) this.context).application).getLogger().error("InAppPurchase", "Consuming " + ((InAppPurchase) this.preference).purchaseToken + " failed", th);
        return Billing.BillingStatus.PURCHASED;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BaseActivity b = ContextExtensionsKt.getHostActivity((Context) this.context);
        VanniktechSelectionPreference selectionPreference = (VanniktechSelectionPreference) this.preference;
        String obj = selectionPreference.getTitle().toString();
        java.util.List selectionMode = selectionPreference.items;

        String string = b.getString(2131820954);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = b.getString(2131820607);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

        SelectionDialog selectionDialog = new SelectionDialog(obj, string, string2, selectionMode);
        SelectionDialogFragment selectionDialogFragment = new SelectionDialogFragment();
        selectionDialogFragment.show(b.getSupportFragmentManager(), "SelectionEditTextDialog");
        selectionDialogFragment.listener = selectionPreference;

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("arg-selection-dialog", selectionDialog);
        selectionDialogFragment.setArguments(bundle);
        return true;
    }
}
