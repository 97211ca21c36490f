// Stands for androidx.arch.core.executor.ArchTaskExecutor: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

public final class ExecutorRegistry {
    private static final ExecutorRegistry INSTANCE = new ExecutorRegistry();

    public final Delegate delegate = new Delegate();

    private ExecutorRegistry() {
    }

    public static ExecutorRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Stands for androidx.arch.core.executor.DefaultTaskExecutor: backgroundExecutor is the real
     * IO thread executor.
     */
    public static final class Delegate {
        public final Executor backgroundExecutor = ArchTaskExecutor.getIOThreadExecutor();
    }
}
