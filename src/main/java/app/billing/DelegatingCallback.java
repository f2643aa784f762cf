/*
 * Adapts RxJava's Consumer, Function and Predicate, and Play Billing's ConsumeResponseListener,
 * onto a single target object. The type field chooses the target's class only inside accept.
 * onConsumeResponse completes a SingleEmitter with the billing response code. test and apply
 * forward to a MixedFunction and a CursorMapper and cast their results. Each method assumes target
 * is of the class it casts to.
 */
package app.billing;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.billing.premium.CursorMapper;

import app.wizard.ActionHandler;

import app.ui.MixedFunction;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingCallback implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate, ConsumeResponseListener {
    public final int type;
    public final Object target;

    public DelegatingCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        SingleEmitter emitter = (SingleEmitter)this.target;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The purchase token is ignored and only the integer response code reaches the Single. A
        // failed consume still succeeds the Single, so subscribers must check the code themselves.
        emitter.onSuccess(billingResult.getResponseCode());
    }

    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 1:
                ((ActionHandler)this.target).invoke(value);
                break;
            default:
                ((kotlin.jvm.functions.Function1)this.target).invoke(value);
                break;
        }
    }

    @Override
    public boolean test(Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Boolean)((MixedFunction)this.target).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.rxjava3.core.SingleSource)((CursorMapper)this.target).invoke(value);
    }
}
