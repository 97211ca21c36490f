// Stands for kotlinx.coroutines.NonDisposableHandle: least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.Job;

/**
 * A handle that does nothing: disposing it is a no-op and it never takes a child's cancellation.
 */
public final class mz1 implements kh0, qy {
    public static final mz1 c = new mz1();

    private mz1() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public Job getParent() {
        return null;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
