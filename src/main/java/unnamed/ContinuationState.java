package unnamed;

public final class ContinuationState extends BaseContinuation {
   public int label;
   public Object result;
   public final Owner owner;

   public ContinuationState(Owner owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters process with this state holding the result.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(0L, this);
   }
}
