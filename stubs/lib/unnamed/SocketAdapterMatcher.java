// Stands for okhttp3.internal.platform.android.DeferredSocketAdapter.Factory: least declaration for the library fragments.
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * Unlike the library Factory, this supplies both methods and rethrows NoSuchMethodException as
 * IllegalStateException.
 */
public interface SocketAdapterMatcher extends DeferredSocketAdapter.Factory {
    boolean isConscryptSocket(SSLSocket socket);

    SocketAdapter wrapOpenSslSocket(SSLSocket socket) throws NoSuchMethodException;

    @Override
    default boolean matchesSocket(SSLSocket socket) {
        return isConscryptSocket(socket);
    }

    @Override
    default SocketAdapter create(SSLSocket socket) {
        try {
            return wrapOpenSslSocket(socket);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
