/*
 * ActionItemAdapter uses kind 0 to key its rows for diffing by AdapterRow.getKey. Kind 1 filters a
 * coroutine context element. Any other kind calls the Function1 it is given with the string
 * "wizardPlayer" and returns Unit.
 */
package app.ui;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The kind set at construction fixes which of three unrelated mappings invoke applies.
 */
public final class SwitchFunction implements Function1 {
    /**
     * Also fixes the type invoke casts its input to; an input of another type throws
     * ClassCastException.
     */
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        switch (this.kind) {
            case 0:
                return ((ActionItemAdapter.AdapterRow) input).getKey();
            case 1:
                CoroutineContext.Element element = (CoroutineContext.Element) input;
                if (element instanceof CoroutineDispatcher) {
                    // Kind 1 passes through only CoroutineDispatcher elements. Anything else gives
                    // null.
                    result = element;
                } else {
                    result = null;
                }
                return result;
            default:
                Function1 emit = (Function1) input;
                Intrinsics.checkNotNullParameter(emit, "emit");
                // The emitter's own result is dropped; this branch always returns Unit.
                emit.invoke("wizardPlayer");
                return Unit.INSTANCE;
        }
    }
}
