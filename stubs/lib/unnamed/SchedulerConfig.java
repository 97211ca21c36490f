// Stands for kotlinx.coroutines.scheduling.TasksKt (MAX_POOL_SIZE): least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.scheduling.TasksKt;

public final class SchedulerConfig {
    public static final int ioParallelism = TasksKt.MAX_POOL_SIZE;

    private SchedulerConfig() {
    }
}
