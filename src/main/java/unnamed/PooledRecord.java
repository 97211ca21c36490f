/*
 * A Timeout subclass whose state moves through enter and exit under one static lock shared by all
 * instances. enter sets state 1 and hands the record to TimeoutScheduler. exit resets the state to
 * 0 and removes a still-scheduled record from the shared pool. Calls must alternate enter, exit.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import okio.Timeout;

public class PooledRecord extends Timeout {

    public static final ObjectPoolBuffer pool;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition lockCondition = lock.newCondition();
    public static final long timeoutMillis = 60000L;
    public static final long timeoutNanos = 60000000000L;
    public static PooledRecord cachedInstance;
    /**
     * 0 after construction and after exit, 1 after a scheduling enter; exit treats 2 as a distinct
     * case.
     */
    public int state;
    public int index = -1;
    public long lastUsed;

    static {
        ObjectPoolBuffer buffer = new ObjectPoolBuffer(10, '\0');
        // The pool's item array starts with 8 slots.
        buffer.items = new PooledRecord[8];
        pool = buffer;
    }

    public void onReset() {
        // no-op by default
    }

    public final void enter() {
        // With no timeout and no deadline, nothing is scheduled and the state stays 0.
        if (this.timeoutNanos() == 0L && !this.hasDeadline()) {
            return;
        }
        ReentrantLock lock = PooledRecord.lock;
        lock.lock();
        try {
            // Calling enter twice without an exit in between throws.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            TimeoutScheduler.schedule(this);
        } finally {
            lock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock lock = PooledRecord.lock;
        lock.lock();
        try {
            // The state is reset before the outcome is decided, so exit always leaves the record
            // at 0.
            int previousState = this.state;
            this.state = 0;

            // State 1 means the record is still scheduled: it is taken out of the pool and exit
            // returns false.
            if (previousState == 1) {
                PooledRecord.pool.remove(this);
                return false;
            }

            boolean handled = false;

            // Only a previous state of 2 returns true; state 0 returns false.
            if (previousState == 2) {
                handled = true;
            }

            return handled;
        } finally {
            lock.unlock();
        }
    }
}
