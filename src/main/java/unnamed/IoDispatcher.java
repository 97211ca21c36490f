/*
 * A dispatcher that sends every task to the shared scheduler of Dispatcher.INSTANCE; dispatch and
 * dispatchYield differ only in the third flag passed to submit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {

   /**
    * A single shared instance; toString reports it as Dispatchers.IO.
    */
   public static final IoDispatcher IO_DISPATCHER = new IoDispatcher();

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      Dispatcher.INSTANCE.scheduler.submit(runnable, true, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable runnable) {
      Dispatcher.INSTANCE.scheduler.submit(runnable, true, true);
   }

   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      LimitedDispatcherKt.checkParallelism(parallelism);
      // A limit of at least MAX_POOL_SIZE cannot narrow the pool, so the dispatcher returns itself
      // rather than a limited view.
      if (parallelism >= TasksKt.MAX_POOL_SIZE) {
         return this;
      }
      return super.limitedParallelism(parallelism);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
