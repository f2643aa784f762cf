package app.wizard;

import bundles.BundleCallback;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import launch.Launcher;
import app.billing.premium.PurchaseHandler2;
import savedstate.BundleForwarder;
import app.ui.BaseActivity;

import android.os.Bundle;

import androidx.preference.Preference;

import com.vanniktech.feature.billing.Billing;

/**
 * Adapter that lets one target object serve as an Rx Consumer, an Rx Function, a bundle callback
 * or a preference click listener, each method forwarding to that target. Each method casts the
 * target to a different type, so an instance supports only the method that matches the target it
 * was built with.
 */
public final class ListenerAdapter
implements Consumer,
Function,
BundleCallback,
Preference.OnPreferenceClickListener {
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
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((PurchaseHandler2) target).invoke(p0);
        // The handler's return value is dropped, and the mapped result is PURCHASED whenever the
        // handler returns without throwing.
        return Billing.BillingStatus.PURCHASED;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Launcher.start((BaseActivity) target);
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
