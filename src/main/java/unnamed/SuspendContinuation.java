package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

/**
 * Continuation whose resume always hands back the suspended marker, not a result.
 */
public final class SuspendContinuation extends SuspendFrame {
   public Object result;
   public int label;

   public SuspendContinuation(Continuation completionContinuation) {
      super(completionContinuation);
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // The sign bit marks the frame as resumed before it is suspended again.
      this.label |= Integer.MIN_VALUE;
      Suspensions.suspend(this);
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
