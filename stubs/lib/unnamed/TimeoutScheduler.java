// Stands for okio.AsyncTimeout.Companion (scheduleTimeout): least declaration for the library fragments.
package unnamed;

public final class TimeoutScheduler {
    private TimeoutScheduler() {
    }

    public static void schedule(PooledRecord record) {
        throw new UnsupportedOperationException();
    }
}
