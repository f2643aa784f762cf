/*
 * Defers building a Billing until invoke, which hands the activity, the sku of
 * WizardUtils.unlimitedStats, a second product id and the disposables to createBilling. Every
 * invoke builds a new Billing. The activity and disposables stay referenced by this object until
 * it is dropped.
 */
package app.wizard2;

import app.ui.BaseActivity;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.BillingFactoryKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

/**
 * The billing of "unlimited statistics" (with "premium" as the fallback), made on first use by the
 * statistics card; its connection ends with the disposables.
 */
public final class LazyInitializer implements Function0<Billing> {
    public final BaseActivity activity;
    public final CompositeDisposable disposables;

    public LazyInitializer(BaseActivity activity, CompositeDisposable disposables) {
        this.activity = activity;
        this.disposables = disposables;
    }

    @Override
    public Billing invoke() {
        return BillingFactoryKt.createBilling(activity, WizardUtils.unlimitedStats.sku, "premium", disposables);
    }
}
