// Stands for okhttp3.internal.platform.android.AndroidSocketAdapter: least declaration for the library fragments.
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public class OpenSslSocketAdapter extends AndroidSocketAdapter implements TlsSocketAdapter {
    @SuppressWarnings("unchecked")
    public OpenSslSocketAdapter(Class sslSocketClass) {
        super((Class<? super SSLSocket>) sslSocketClass);
    }
}
