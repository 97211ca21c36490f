/*
 * A resumable continuation whose resumption re-enters owner.process.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
   public int label;
   public Object result;
   public final Owner owner;

   public ContinuationState(Owner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // The result is stored and the sign bit of label is set, with its lower bits kept, before
      // process is called again with 0L and this object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(0L, this);
   }
}
