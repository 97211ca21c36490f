// Stands for kotlinx.coroutines.flow.internal.ChannelFlowOperator: least declaration for the library fragments.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

/**
 * The real ChannelFlowOperator over flow. Its flowCollect hands on to collectSuspend, with the
 * collector seen as a Step; getChannel is dropChannelOperators.
 */
public abstract class ChannelFlowBase extends ChannelFlowOperator {
    protected final StepFlow flow;

    public ChannelFlowBase(StepFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    public abstract StepFlow getChannel();

    public abstract Object collectSuspend(Step collector, Continuation continuation);

    @Override
    protected Object flowCollect(FlowCollector collector, Continuation continuation) {
        return collectSuspend(collector::emit, continuation);
    }
}
