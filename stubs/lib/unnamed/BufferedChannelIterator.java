// Stands for kotlinx.coroutines.channels.BufferedChannel.BufferedChannelIterator: least declaration for the library fragments.
package unnamed;

public class BufferedChannelIterator {
    public final ChannelBuffer channel;

    public BufferedChannelIterator(ChannelBuffer channel) {
        this.channel = channel;
    }
}
