/*
 * Runs as a coroutine body that rethrows a failed incoming result and otherwise returns the
 * Choreographer of the thread it runs on. Each invoke builds a fresh instance through create and
 * runs it straight away, so no state carries over between calls.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.view.Choreographer;

public final class ChoreographerInstanceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public ChoreographerInstanceSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Result result = (Result) value;
        // The incoming value is cast to Result but create does not keep it, and invokeSuspend
        // always receives Unit, which never counts as a failure.
        return ((ChoreographerInstanceSuspend) create(result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored, and the new block always gets arity 2.
        return new ChoreographerInstanceSuspend(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Choreographer.getInstance();
    }
}
