package unnamed;

import java.io.InputStream;

/**
 * Combines z and h91 with a method that opens an InputStream.
 */
public interface StreamSource extends z, h91 {
    InputStream openStream();
}
