package app.billing;

import N5.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that forwards a Throwable to its receiver; type picks the receiver's class
 * and the method called.
 */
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
                // Only type 0 rejects a null throwable; the default branch forwards it unchecked.
                Intrinsics.checkNotNullParameter(throwable, "p0");
                ((T4.k_2)this.receiver).onError(throwable);
                return Unit.INSTANCE;
            default:
                final Throwable error = (Throwable)value;
                ((j0_2)this.receiver).k(error);
                return Unit.INSTANCE;
        }
    }
}
