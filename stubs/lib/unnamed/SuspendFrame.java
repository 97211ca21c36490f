// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Frame of a compiled suspend function. The fragments re-enter their function either from
 * resumeWith or from invokeSuspend, so each overrides one of the two; resumeWith hands on to
 * invokeSuspend. The real ContinuationImpl cannot be the base here: its resumeWith is final void.
 */
public abstract class SuspendFrame {
    public final Object completion;

    public SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    public SuspendFrame(SuspendFrame completion) {
        this.completion = completion;
    }

    public Object resumeWith(Object result) {
        return invokeSuspend(result);
    }

    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException();
    }
}
