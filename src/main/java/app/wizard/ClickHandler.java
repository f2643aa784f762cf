/*
 * A single Function1 whose kind picks one of three callbacks: closing a color-picker dialog,
 * running a function in an ExecutionScope, or starting a billing request. Both owner and the
 * argument are cast to whatever types that kind needs.
 */
package app.wizard;

import app.execution.ExecutionScope;

import com.vanniktech.feature.billing.PlayBilling;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 completes the fragment's relay, then dismisses it. 1 runs the owner function in the given scope.
 * Other values make a billing request for one string.
 */
public final class ClickHandler implements Function1 {

    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {

        switch (kind) {
            case 0: {
                final Unit unit = (Unit) obj;
                final ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) owner;
                // The relay is signalled complete before the dialog is dismissed.
                fragment.relay.onComplete();
                fragment.dismiss();
                return Unit.INSTANCE;

            }
            case 1: {
                final ExecutionScope scope = (ExecutionScope) obj;
                // A null scope throws NullPointerException here, before owner is called.
                Intrinsics.checkNotNullParameter(scope, "$this$execute");
                return scope.call((Function1) owner);

            }
            default: {

                // The single string is wrapped in a one-element array, the form that request
                // takes.
                String[] strings = new String[1];
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                strings[0] = str;
                return ((PlayBilling) owner).supportMeBilling.request(strings);
            }

        }
    }


}
