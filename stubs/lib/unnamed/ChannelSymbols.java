// Stands for kotlinx.coroutines.channels.BufferedChannelKt (close handler markers): least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSymbols {
    public static final Symbol CLOSED_MARK = new Symbol("CLOSE_HANDLER_CLOSED");
    public static final Symbol INVOKED_MARK = new Symbol("CLOSE_HANDLER_INVOKED");

    private ChannelSymbols() {
    }
}
