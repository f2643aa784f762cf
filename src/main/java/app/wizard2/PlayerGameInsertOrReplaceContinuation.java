/*
 * When the awaited step in WizardPlayerGameQueries.insertOrReplace completes, invokeSuspend
 * records the delivered value and calls insertOrReplace again on the same queries, passing this
 * object as its continuation. label tells insertOrReplace which step to continue from. result
 * carries the value or failure of the step that just finished.
 */
package app.wizard2;

/**
 * Resume state for the suspending upsert. result stores the resumed value and re-enters upsert with
 * this object.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.example.feature.wizard.WizardPlayerGameQueries",
   f = "WizardPlayerGameQueries.kt",
   l = {293},
   m = "upsert"
)
public final class PlayerGameInsertOrReplaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final WizardPlayerGameQueries queries;

   public PlayerGameInsertOrReplaceContinuation(WizardPlayerGameQueries queries, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.queries = queries;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      // The sign bit marks a resume. The first argument is null on re-entry, so upsert cannot rely
      // on it then.
      this.label |= Integer.MIN_VALUE;
      return this.queries.insertOrReplace(null, this);
   }
}
