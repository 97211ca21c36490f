// Stands for kotlin.coroutines.jvm.internal.SuspendLambda: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * The fragments declare create with the real parameters swapped. Like the real create, it must be
     * overridden to be used.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
