// Stands for kotlin.io.CloseableKt (closeFinally): least declaration for the library fragments.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class StreamCloser {
    private StreamCloser() {
    }

    /** Closes closeable if not null; a failure on close is added as suppressed to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
