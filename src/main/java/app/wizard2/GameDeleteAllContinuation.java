/*
 * Keeps the state of WizardGameQueries.deleteAll across a suspension; invokeSuspend stores the
 * resumed value in result and re-enters deleteAll with this object.
 */
package app.wizard2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the method and source line shown for this frame in coroutine stack traces.
 */
@DebugMetadata(c = "com.vanniktech.feature.wizard.WizardGameQueries", f = "WizardGameQueries.kt", l = 100, m = "deleteAll")
public final class GameDeleteAllContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Step counter kept between suspensions.
     */
    public int label;
    public final WizardGameQueries queries;

    public GameDeleteAllContinuation(WizardGameQueries queries, ContinuationImpl completion) {
        super(completion);
        this.queries = queries;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this continuation as resumed, so deleteAll continues it
        // rather than starting over.
        label |= 0x80000000;
        return queries.deleteAll(this);
    }
}
