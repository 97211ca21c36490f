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

    public ChoreographerInstanceSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Result result = (Result) value;
        return ((ChoreographerInstanceSuspend) create((Continuation) completion, result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // value is ignored, and the new block always gets arity 2.
        return new ChoreographerInstanceSuspend(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Choreographer.getInstance();
    }
}
