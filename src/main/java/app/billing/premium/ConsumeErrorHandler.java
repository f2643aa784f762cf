package app.billing.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import checks.Intrinsics;

import collections.ReadOnlySet;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SkuStore;
import com.vanniktech.feature.preferences.VanniktechSelectionPreference;

import app.wizard.SelectionDialog;
import app.wizard.SelectionDialogFragment;

import mappers.Mapper;

import purchases.Purchase;

import services.Logger;

import text.Concat;

import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;

public final class ConsumeErrorHandler implements Mapper, Preference.c_2 {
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
        Logger.components(((SkuStore) this.context).application).logger().error("InAppPurchase", Concat.of("Consuming ", ((Purchase) this.preference).token, " failed"), th);
        return Billing.BillingStatus.PURCHASED;
    }

    @Override
    public void d(Preference preference) {
        BaseActivity b = ContextExtensionsKt.requireActivity((Context) this.context);
        VanniktechSelectionPreference selectionPreference = (VanniktechSelectionPreference) this.preference;
        String obj = selectionPreference.currentValue.toString();
        ReadOnlySet selectionMode = selectionPreference.selectionMode;

        String string = b.getString(2131820954);
        Intrinsics.checkNotNullValue(string, "getString(...)");
        String string2 = b.getString(2131820607);
        Intrinsics.checkNotNullValue(string2, "getString(...)");

        SelectionDialog selectionDialog = new SelectionDialog(obj, string, string2, selectionMode);
        SelectionDialogFragment selectionDialogFragment = new SelectionDialogFragment();
        selectionDialogFragment.show(b.supportFragmentManager(), "SelectionEditTextDialog");
        selectionDialogFragment.listener = selectionPreference;

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("arg-selection-dialog", selectionDialog);
        selectionDialogFragment.setArguments(bundle);
    }
}
