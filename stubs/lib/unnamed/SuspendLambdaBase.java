// Stands for kotlin.coroutines.jvm.internal.SuspendLambda: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, CompletionContinuation completion) {
        super(arity, completion);
    }
}
