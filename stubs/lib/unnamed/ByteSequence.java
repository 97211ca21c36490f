// Stands for okio.ByteString: least declaration for the library fragments.
package unnamed;

public class ByteSequence extends okio.ByteString {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    public ByteSequence(byte[] data) {
        super(data);
    }
}
