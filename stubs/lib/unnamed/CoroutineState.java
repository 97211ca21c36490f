// Stands for kotlin.coroutines.intrinsics.IntrinsicsKt: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
