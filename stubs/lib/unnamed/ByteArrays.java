// Stands for a library byte-range check (the message of java.util.Objects.checkFromIndexSize): least declaration for the library fragments.
package unnamed;

public final class ByteArrays {

    private ByteArrays() {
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
