// Stands for androidx.compose.runtime.LaunchedEffectImpl: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LaunchedTask {
    public LaunchedTask(CoroutineContext context, BiCallback task) {
    }
}
