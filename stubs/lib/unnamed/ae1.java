// Stands for kotlinx.coroutines.Job: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * C is join, E and v are invokeOnCompletion, b is isActive, e is cancel, l is attachChild and r is
 * getCancellationException.
 */
public interface ae1 {
    Object C(q60 continuation);

    kh0 E(boolean onCancelling, boolean invokeImmediately, c1 handler);

    boolean b();

    void e(CancellationException cause);

    boolean isCancelled();

    qy l(ie1 child);

    CancellationException r();

    boolean start();

    kh0 v(cz0 handler);
}
