// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(BaseContinuation completion) {
        super(completion);
    }
}
