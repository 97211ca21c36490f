package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One-argument suspend block that resets the owner's holder and then publishes
 * owner.compute(argument) to holder.value and owner.result.
 */
public final class StateResetSuspend extends SuspendLambda implements ValueSink {

    public final StateResetter owner;
    public final Object argument;

    public StateResetSuspend(StateResetter owner, Object arg, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        argument = arg;
    }

    @Override
    public final Object accept(Object value) {
        Continuation continuation = (Continuation) value;
        StateResetSuspend next = new StateResetSuspend(this.owner, this.argument, continuation);

        Unit result = Unit.INSTANCE;
        // Runs the body at once on the caller's thread and always returns Unit.
        next.invokeSuspend(result);

        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        StateResetter owner = this.owner;
        StateHolder holder = owner.holder;
        // The timer, timestamp and loading flag are reset before compute runs.
        holder.timer.reset();
        holder.lastTimestamp = Long.MIN_VALUE;
        owner.loading.setValue(Boolean.FALSE);

        obj = owner.compute(argument);
        holder.value.setValue(obj);
        owner.result.setValue(obj);

        return Unit.INSTANCE;
    }
}
