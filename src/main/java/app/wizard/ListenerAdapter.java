package app.wizard;

import bundles.BundleCallback;
import intrinsics.Intrinsics;
import launch.Launcher;
import app.billing.premium.PurchaseHandler2;
import rxfunctions.Consumer;
import rxfunctions.Function;
import savedstate.BundleForwarder;
import app.ui.BaseActivity;

import android.os.Bundle;

import androidx.preference.Preference;

import com.vanniktech.feature.billing.Billing;

/**
 * Adapts one target to several callback interfaces. Each method casts target to a different type,
 * so only the interface that fits the given target may be called.
 */
public final class ListenerAdapter
implements Consumer,
Function,
BundleCallback,
Preference.c_2 {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((BundleForwarder) target).callback.onBundle(bundle);
    }

    @Override
    public void accept(Object object) {
        ((ErrorHandler) target).invoke(object);
    }

    @Override
    public Object apply(Object p0) {
        // The handler's return value is ignored. The result is always PURCHASED.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((PurchaseHandler2) target).invoke(p0);
        return Billing.PurchaseState.PURCHASED;
    }

    @Override
    public void d(Preference preference) {
        Launcher.start((BaseActivity) target);
    }
}
