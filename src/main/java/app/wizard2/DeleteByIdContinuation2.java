package app.wizard2;

/**
 * Resume state for the suspending deleteById. p stores the resumed value and re-enters deleteById
 * with this object.
 */
@w5.e_2(c = "com.example.feature.wizard.WizardPlayerGameQueries", f = "WizardPlayerGameQueries.kt", l = {320}, m = "deleteById")
public final class DeleteByIdContinuation2 extends w5.c_2 {
   public Object result;
   public int label;
   public final WizardPlayerGameQueries queries;

   public DeleteByIdContinuation2(WizardPlayerGameQueries queries, w5.c_2 continuation) {
      super(continuation);
      this.queries = queries;
   }

   @Override
   public final Object p(Object o) {
      this.result = o;
      // The sign bit marks a resume. The first argument is null on re-entry, so deleteById cannot
      // rely on it then.
      this.label |= Integer.MIN_VALUE;
      return this.queries.deleteById(null, this);
   }
}
