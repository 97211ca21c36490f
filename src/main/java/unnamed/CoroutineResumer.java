package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.coroutines.Continuation;

public final class CoroutineResumer extends SuspendFrame {
    public boolean savedFlag;
    public int label;
    public Object result;
    public ReceiveChannel channel;
    public ChannelIterator iterator;

    public CoroutineResumer(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label on each resume, keeping the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return Coroutines.execute(null, false, null, this);
    }
}
