// Stands for kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default): least declaration for the library fragments.
package unnamed;

public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public final Scheduler scheduler = new Scheduler();

    private Dispatcher() {
    }

    /**
     * Stands for kotlinx.coroutines.scheduling.CoroutineScheduler: submit hands the block to the
     * real shared scheduler behind Dispatchers.Default and Dispatchers.IO.
     */
    public static final class Scheduler {
        public void submit(Runnable block, boolean isBlocking, boolean fair) {
            kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(
                    block,
                    isBlocking ? kotlinx.coroutines.scheduling.TasksKt.BlockingContext : kotlinx.coroutines.scheduling.TasksKt.NonBlockingContext,
                    fair);
        }
    }
}
