// Stands for kotlinx.coroutines.channels.BufferedChannel.BufferedChannelIterator: least declaration for the library fragments.
package unnamed;

public class ChannelIterator {
    public final ChannelBuffer channel;

    public ChannelIterator(ChannelBuffer channel) {
        this.channel = channel;
    }
}
