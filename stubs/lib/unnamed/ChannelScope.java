// Stands for kotlinx.coroutines.channels.ProducerScope: least declaration for the library fragments.
package unnamed;

public interface ChannelScope extends kotlinx.coroutines.CoroutineScope {
}
