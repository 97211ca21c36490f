// Stands for kotlin.coroutines.jvm.internal.SuspendLambda: least declaration for the library fragments.
package unnamed;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements CompletionContinuation {
    public SuspendLambda(int arity, CompletionContinuation completion) {
        super(arity, completion);
    }

    /**
     * The fragments declare create with the real parameters swapped. Like the real create, it must be
     * overridden to be used.
     */
    public CompletionContinuation create(CompletionContinuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
