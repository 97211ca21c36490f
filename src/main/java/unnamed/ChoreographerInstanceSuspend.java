package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import android.view.Choreographer;

/**
 * Suspend block that yields Choreographer.getInstance() for the thread it runs on. That thread
 * needs a Looper.
 */
public final class ChoreographerInstanceSuspend extends SuspendLambda implements SuspendFunction {

    public ChoreographerInstanceSuspend(int i, CompletionContinuation completionContinuation) {
        super(i, completionContinuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Result result = (Result) p1;
        return ((ChoreographerInstanceSuspend) create((CompletionContinuation) p2, result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CompletionContinuation create(CompletionContinuation completionContinuation, Object obj) {
        // obj is ignored, and the new block always gets arity 2.
        return new ChoreographerInstanceSuspend(2, completionContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Choreographer.getInstance();
    }
}
