// Stands for kotlinx.coroutines.CoroutineExceptionHandlerKt: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
