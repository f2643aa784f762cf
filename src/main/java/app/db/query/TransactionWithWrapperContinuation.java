/*
 * A coroutine continuation for SuspendingTransacterImpl.transactionWithWrapper. The L$ fields,
 * transaction, owner and label keep the suspended call's locals and resume point, and
 * invokeSuspend re-enters the library method with this object once the awaited work finishes.
 */
package app.db.query;

import app.cash.sqldelight.SuspendingTransacterImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.cash.sqldelight.SuspendingTransacterImpl", f = "Transacter.kt", l = {403, 413, 418, 418, 418}, m = "transactionWithWrapper")
public final class TransactionWithWrapperContinuation<R> extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Transaction transaction;
    public Object result;
    public SuspendingTransacterImpl owner;
    public int label;
    public final SuspendingTransacterImpl outer;

    public TransactionWithWrapperContinuation(SuspendingTransacterImpl outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so the re-entered method
        // continues from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // transactionWithWrapper is private in the library: it is reached through its accessor.
        try {
            return SuspendingTransacterImpl.class
                    .getDeclaredMethod("access$transactionWithWrapper", SuspendingTransacterImpl.class, boolean.class, Function2.class, Continuation.class)
                    .invoke(null, this.outer, false, null, this);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the accessor not being found, surfaces as an
            // IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
