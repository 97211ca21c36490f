package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job that stays active and cannot be cancelled. Use the shared INSTANCE.
 */
public final class NonCancellableJob extends q1 implements ae1 {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(lh2.B2);

    @Override
    public final Object C(q60 continuation) {
        // C has nothing to wait for, since the job never leaves the active state.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final kh0 E(boolean invokeImmediately, boolean onCancelling, c1 handler) {
        // Handlers never run; every registration gets the same mz1.c handle.
        return mz1.c;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void e(CancellationException cause) {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final qy l(ie1 child) {
        return mz1.c;
    }

    @Override
    public final CancellationException r() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean start() {
        // Already active, so start never changes anything.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final kh0 v(cz0 operation) {
        return mz1.c;
    }

    public NonCancellableJob(o70 key) {
        super(key);
    }
}
