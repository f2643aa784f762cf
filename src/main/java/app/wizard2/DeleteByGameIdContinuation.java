/*
 * Holds where WizardPlayerGameQueries.deleteByGameId stopped while suspended. result gets the
 * value it is resumed with, label tracks its progress, and invokeSuspend calls back into queries
 * to continue.
 */
package app.wizard2;

/**
 * Resume state for the suspending deleteById. p stores the resumed value and re-enters deleteById
 * with this object.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.feature.wizard.WizardPlayerGameQueries", f = "WizardPlayerGameQueries.kt", l = {320}, m = "deleteById")
public final class DeleteByGameIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   // The low bits count the step reached; the sign bit is set on resume, so 1 becomes 0x80000001.
   public int label;
   public final WizardPlayerGameQueries queries;

   public DeleteByGameIdContinuation(WizardPlayerGameQueries queries, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.queries = queries;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      // The sign bit marks a resume. The first argument is null on re-entry, so deleteById cannot
      // rely on it then.
      this.label |= Integer.MIN_VALUE;
      return this.queries.deleteByGameId(null, this);
   }
}
