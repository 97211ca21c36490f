// Stands for okio.ByteString: least declaration for the library fragments.
package unnamed;

/**
 * text caches the string the bytes were encoded from, if any.
 */
public class Bytes extends okio.ByteString {
    public String text;

    public Bytes(byte[] data) {
        super(data);
    }
}
