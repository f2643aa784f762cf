/*
 * Function reference that routes a Throwable to its bound receiver, chosen by type. Type 0 signals
 * onError to an RxJava SingleObserver, and any other type completes a coroutine
 * CompletableDeferred exceptionally. The receiver comes from the FunctionReferenceImpl
 * constructor, so it must match the type given.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback extends FunctionReferenceImpl implements Function1 {
    public final int type;

    public ErrorCallback(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int type) {
        super(arity, receiver, owner, name, signature, flags);
        this.type = type;
    }

    @Override
    public final Object invoke(final Object value) {
        switch(this.type) {
            case 0:
                final Throwable throwable = (Throwable)value;
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((io.reactivex.rxjava3.core.SingleObserver)this.receiver).onError(throwable);
                return Unit.INSTANCE;
            default:
                final Throwable error = (Throwable)value;
                ((CompletableDeferred)this.receiver).completeExceptionally(error);
                return Unit.INSTANCE;
        }
    }
}
