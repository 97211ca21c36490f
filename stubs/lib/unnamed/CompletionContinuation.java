// Stands for kotlin.coroutines.Continuation: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CompletionContinuation extends Continuation<Object> {
}
