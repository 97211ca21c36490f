// Stands for org.bouncycastle.util.Arrays (DilithiumPrivateKey's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.Arrays;

public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /**
     * A copy of data, or null for null.
     */
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }
}
