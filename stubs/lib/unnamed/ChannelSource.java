// Stands for kotlinx.coroutines.channels.Channel: least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;
import kotlin.coroutines.Continuation;

/**
 * tryResume is send, complete is trySend, getValue is tryReceive, await is receive.
 */
public interface ChannelSource {
    Object tryResume(Continuation continuation, Object value);

    Object complete(Object value);

    Object getValue();

    BufferedChannelIterator iterator();

    Object await(Continuation continuation);

    Object select(SelectInstance selectInstance);
}
