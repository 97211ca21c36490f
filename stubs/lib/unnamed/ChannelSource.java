// Stands for kotlinx.coroutines.channels.Channel: least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;

/**
 * tryResume is send, complete is trySend, getValue is tryReceive, await is receive.
 */
public interface ChannelSource {
    Object tryResume(CompletionContinuation continuation, Object value);

    Object complete(Object value);

    Object getValue();

    ChannelIterator iterator();

    Object await(CompletionContinuation continuation);

    Object select(SelectInstance selectInstance);
}
