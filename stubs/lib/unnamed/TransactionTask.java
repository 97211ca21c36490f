// Stands for androidx.room.TransactionExecutor's task wrapper: least declaration for the library fragments.
package unnamed;

/**
 * Runs the task, then lets the executor start the next one. mode selects the lambda body.
 */
public final class TransactionTask implements Runnable {
    public final int mode;
    public final Runnable task;
    public final SerialExecutor executor;

    public TransactionTask(int mode, Runnable task, SerialExecutor executor) {
        this.mode = mode;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
