/*
 * Keeps the progress of a suspended WizardGameQueries.insertOrReplace call. When the awaited work
 * completes, the coroutine runtime calls invokeSuspend, which saves the delivered value in result
 * and calls insertOrReplace again on queries, passing this object. insertOrReplace then reads
 * label and result from it to resume at the step where it stopped.
 */
package app.wizard2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.vanniktech.feature.wizard.WizardGameQueries", f = "WizardGameQueries.kt", l = 89, m = "upsert")
public final class GameInsertOrReplaceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WizardGameQueries queries;

    public GameInsertOrReplaceContinuation(WizardGameQueries queries, ContinuationImpl completion) {
        super(completion);
        this.queries = queries;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this continuation as resumed. upsert is then re-entered with
        // a null first argument.
        label |= 0x80000000;
        return queries.insertOrReplace(null, this);
    }
}
