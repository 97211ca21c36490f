// Stands for kotlinx.coroutines.channels.BufferedChannel: least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;
import kotlin.coroutines.Continuation;

/**
 * closeHandler is the slot the close handler is swapped into, found at HANDLER_OFFSET.
 */
public abstract class ChannelBuffer {
    public static final long HANDLER_OFFSET;

    public volatile Object closeHandler;

    static {
        try {
            HANDLER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelBuffer.class.getDeclaredField("closeHandler"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public abstract Object tryResume(Continuation continuation, Object value);

    public abstract Object complete(Object value);

    public abstract Object getValue();

    public abstract Object await(Continuation continuation);

    public abstract boolean closeWith(Throwable cause, boolean cancel);

    public abstract boolean close(Throwable cause);

    public abstract Throwable closeCause();

    /**
     * Registers the channel's receive clause with the select. Library internal.
     */
    public static Object select(ChannelBuffer channel, SelectInstance selectInstance) {
        throw new UnsupportedOperationException();
    }
}
