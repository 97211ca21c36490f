// Stands for kotlinx.coroutines.flow.FlowKt__ChannelsKt (emitAllImpl): least declaration for the library fragments.
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Emits everything the channel receives to the collector, cancelling the channel at the end when
     * consume is set. Library internal: the real work needs kotlinx's own frames.
     */
    public static Object execute(Object collector, boolean consume, Object channel, SuspendFrame continuation) {
        throw new UnsupportedOperationException();
    }
}
