// Stands for org.bouncycastle.util.Pack: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.Pack;

public final class v81 {

    private v81() {
    }

    /**
     * Pack.shortToLittleEndian.
     */
    public static void C0(short n, byte[] bs, int off) {
        Pack.shortToLittleEndian(n, bs, off);
    }

    /**
     * Pack.littleEndianToShort.
     */
    public static short j0(byte[] bs, int off) {
        return Pack.littleEndianToShort(bs, off);
    }
}
