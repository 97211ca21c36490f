package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelFlowTransform extends ChannelFlowBase {
    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Returns a new instance on the same flow with the given settings; this one is left
        // unchanged.
        return new ChannelFlowTransform(this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public StepFlow getChannel() {
        return this.flow;
    }

    @Override
    public Object collectSuspend(Step collector, Continuation continuation) {
        Object result = this.flow.collect(collector, continuation);
        // Passes the suspension marker through, otherwise reports Unit whatever collect returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public ChannelFlowTransform(StepFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
