// Stands for kotlinx.coroutines.flow.internal.ChannelFlowOperator: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

/**
 * The real ChannelFlowOperator over channel. Its flowCollect hands on to collectSuspend, with the
 * collector seen as a Step; getChannel is dropChannelOperators.
 */
public abstract class ChannelFlowBase extends ChannelFlowOperator {
    protected final Channel channel;

    public ChannelFlowBase(Channel channel, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(channel, context, capacity, onBufferOverflow);
        this.channel = channel;
    }

    public abstract Channel getChannel();

    public abstract Object collectSuspend(Step collector, Continuation continuation);

    @Override
    protected Object flowCollect(FlowCollector collector, Continuation continuation) {
        return collectSuspend(collector::emit, continuation);
    }
}
