// Stands for kotlinx.coroutines.channels.ChannelIterator: least declaration for the library fragments.
package unnamed;

public interface Selector extends kotlinx.coroutines.channels.ChannelIterator {
}
