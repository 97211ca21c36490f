/*
 * An Executor that sends commands to ArchTaskExecutor's disk IO executor when mode is 0. For any
 * other mode it runs them at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {

    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            default: {
                command.run();
                break;
            }
            case 0: {
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            }
        }
    }
}
