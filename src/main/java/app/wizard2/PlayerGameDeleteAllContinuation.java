/*
 * The coroutine runtime calls invokeSuspend on this object when the awaited step inside
 * WizardPlayerGameQueries.deleteAll completes. Only label, result and queries survive between
 * suspension and resume. deleteAll therefore finds its position from label and takes the delivered
 * value from result, and queries ties the resumed call to the same instance.
 */
package app.wizard2;

/**
 * Resume state for the suspending deleteAll. p stores the resumed value and re-enters deleteAll
 * with this object.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.feature.wizard.WizardPlayerGameQueries", f = "WizardPlayerGameQueries.kt", l = {304}, m = "deleteAll")
public final class PlayerGameDeleteAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final WizardPlayerGameQueries queries;

   public PlayerGameDeleteAllContinuation(WizardPlayerGameQueries queries, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.queries = queries;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      // The sign bit of label is set before re-entering, so deleteAll can tell a resume from a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.queries.deleteAll(this);
   }
}
