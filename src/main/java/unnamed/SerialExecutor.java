/*
 * Runs submitted tasks one at a time on a delegate executor by queueing wrapped tasks and handing
 * on only the head of the queue. The active field marks whether a task is in flight. execute
 * starts the chain only when active is null, and scheduleNext polls the next task into active.
 * Mode 0, from the ExecutorService constructor, wraps tasks in SerialTask; mode 1, from the
 * Executor constructor, uses TransactionTask. Both wrappers are given this executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final int mode;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;
    public Runnable active;

    // Mode 0 relies on the caller holding the lock; mode 1 takes it here.
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                Runnable runnable = (Runnable) this.tasks.poll();
                // active becomes null when the queue is empty, so the next execute call restarts
                // the chain.
                this.active = runnable;
                if (runnable != null) {
                    ((ExecutorService) this.delegate).execute(runnable);
                }
                break;
            default:
                // Java monitors are reentrant, so entering lock again when called from execute
                // does not block.
                synchronized (this.lock) {
                    Runnable poll = (Runnable) this.tasks.poll();
                    this.active = poll;
                    if (poll != null) {
                        this.delegate.execute(poll);
                    }
                }
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        if (i != 0) {
            synchronized (this.lock) {
                ArrayDeque arrayDeque = this.tasks;
                // offer and add both append at the tail, so tasks start in submission order.
                arrayDeque.offer(new TransactionTask(6, runnable, this));
                if (this.active == null) {
                    scheduleNext();
                }
            }
        } else {
            synchronized (this.lock) {
                this.tasks.add(new SerialTask(4, this, runnable, false));
                if (this.active == null) {
                    scheduleNext();
                }
            }
        }
    }

    public SerialExecutor(Executor executor) {
        this.mode = 1;
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Mode 0 casts delegate back to ExecutorService in scheduleNext, which only this constructor
     * sets up.
     */
    public SerialExecutor(ExecutorService executor) {
        this.mode = 0;
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }
}
