// Stands for okhttp3.internal.Internal (addHeaderLenient) and Headers.Builder.build: least declaration for the library fragments.
package unnamed;

import okhttp3.Headers;
import okhttp3.internal.Internal;

public final class HeaderParser {
    private HeaderParser() {
    }

    public static Headers build(HeaderBuffer buffer) {
        return buffer.builder.build();
    }

    public static void addLenient(HeaderBuffer buffer, String name, String value) {
        Internal.addHeaderLenient(buffer.builder, name, value);
    }
}
