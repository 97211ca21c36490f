// Stands for kotlinx.coroutines.DelayKt (awaitCancellation): least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Suspensions {
    private Suspensions() {
    }

    /**
     * Suspends the frame for good: nothing ever resumes it, as with awaitCancellation in a job that
     * is never cancelled.
     */
    public static Object suspend(SuspendFrame continuation) {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
