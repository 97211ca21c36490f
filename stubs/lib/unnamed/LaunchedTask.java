// Stands for androidx.compose.runtime.LaunchedEffectImpl: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class LaunchedTask {
    public LaunchedTask(CoroutineContext context, Function2<Object, Object, Object> task) {
    }
}
