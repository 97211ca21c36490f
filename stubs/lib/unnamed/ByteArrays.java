// Stands for org.bouncycastle.util.Arrays: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.Arrays;

public final class ByteArrays {

    private ByteArrays() {
    }

    /**
     * A copy of data, or null for null.
     */
    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    /**
     * Throws IndexOutOfBoundsException unless buf holds len bytes from off.
     */
    public static void checkRange(byte[] buf, int off, int len) {
        if (off < 0 || len < 0 || off > buf.length - len) {
            throw new IndexOutOfBoundsException("range [" + off + ", " + off + " + " + len + ") out of bounds for length " + buf.length);
        }
    }
}
