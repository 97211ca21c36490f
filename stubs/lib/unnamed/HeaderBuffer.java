// Stands for okhttp3.Headers.Builder: least declaration for the library fragments.
package unnamed;

import okhttp3.Headers;

public final class HeaderBuffer {
    public final Headers.Builder builder = new Headers.Builder();
}
