// Stands for java.nio.channels.ReadableByteChannel: least declaration for the library fragments.
package unnamed;

public interface h91 extends java.nio.channels.ReadableByteChannel {
}
