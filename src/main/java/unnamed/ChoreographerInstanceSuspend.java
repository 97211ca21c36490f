package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import android.view.Choreographer;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that yields Choreographer.getInstance() for the thread it runs on. That thread
 * needs a Looper.
 */
public final class ChoreographerInstanceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public ChoreographerInstanceSuspend(int i, Continuation completionContinuation) {
        super(i, completionContinuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Result result = (Result) p1;
        return ((ChoreographerInstanceSuspend) create((Continuation) p2, result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completionContinuation, Object obj) {
        // obj is ignored, and the new block always gets arity 2.
        return new ChoreographerInstanceSuspend(2, completionContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Choreographer.getInstance();
    }
}
