// Stands for kotlinx.coroutines.channels.ReceiveChannel: least declaration for the library fragments.
package unnamed;

public interface Producer extends kotlinx.coroutines.channels.ReceiveChannel {
}
