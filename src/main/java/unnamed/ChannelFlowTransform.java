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
        // Returns a new instance on the same channel with the given settings; this one is left
        // unchanged.
        return new ChannelFlowTransform(this.channel, context, capacity, onBufferOverflow);
    }

    @Override
    public Channel getChannel() {
        return this.channel;
    }

    @Override
    public Object collectSuspend(Step collector, Continuation continuation) {
        Object result = this.channel.collect(collector, continuation);
        // Passes the suspension marker through, otherwise reports Unit whatever collect returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public ChannelFlowTransform(Channel channel, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(channel, context, capacity, onBufferOverflow);
    }
}
