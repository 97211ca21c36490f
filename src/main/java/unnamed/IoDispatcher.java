package unnamed;

public final class IoDispatcher extends TaskDispatcher {

   public static final IoDispatcher IO_DISPATCHER = new IoDispatcher();

   @Override
   public final void dispatch(ContextElement context, Runnable runnable) {
      // Both methods submit to the shared scheduler, and only the last flag differs for yields.
      Dispatcher.INSTANCE.scheduler.submit(runnable, true, false);
   }

   @Override
   public final void dispatchYield(ContextElement context, Runnable runnable) {
      Dispatcher.INSTANCE.scheduler.submit(runnable, true, true);
   }

   @Override
   public final TaskDispatcher limitedParallelism(int parallelism) {
      ParallelismChecks.check(parallelism);
      // Any limit at or above the IO parallelism returns this dispatcher unchanged.
      if (parallelism >= SchedulerConfig.ioParallelism) {
         return this;
      }
      return super.limitedParallelism(parallelism);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
