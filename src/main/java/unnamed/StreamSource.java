package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import okio.Source;

/**
 * Combines Source and ReadableByteChannel with a method that opens an InputStream.
 */
public interface StreamSource extends Source, ReadableByteChannel {
    InputStream openStream();
}
