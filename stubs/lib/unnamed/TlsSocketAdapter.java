// Stands for okhttp3.internal.platform.android.SocketAdapter: least declaration for the library fragments.
package unnamed;

import okhttp3.internal.platform.android.SocketAdapter;

public interface TlsSocketAdapter extends SocketAdapter {
}
