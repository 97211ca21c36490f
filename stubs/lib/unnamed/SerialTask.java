// Stands for androidx.work.impl.utils.SerialExecutorImpl.Task: least declaration for the library fragments.
package unnamed;

/**
 * Runs the task, then starts the next one under the executor's lock. mode selects the
 * lambda body; flag is an extra argument of the call.
 */
public final class SerialTask implements Runnable {
    public final int mode;
    public final SerialExecutor executor;
    public final Runnable task;
    public final boolean flag;

    public SerialTask(int mode, SerialExecutor executor, Runnable task, boolean flag) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (executor.lock) {
                executor.scheduleNext();
            }
        }
    }
}
