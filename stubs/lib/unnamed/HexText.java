// Stands for org.bouncycastle.util.encoders.Hex: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class HexText {

    private HexText() {
    }

    public static byte[] decode(String hex) {
        return Hex.decodeStrict(hex);
    }
}
