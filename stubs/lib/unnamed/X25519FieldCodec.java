// Stands for org.bouncycastle.math.ec.rfc7748.X25519Field (its private decode128 and encode128): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.util.Pack;

/**
 * Field elements are ten limbs of alternately 26 and 25 bits, as in X25519Field.
 */
public final class X25519FieldCodec {
    private static final int M25 = 0x01FFFFFF;
    private static final int M26 = 0x03FFFFFF;

    private X25519FieldCodec() {
    }

    /**
     * 16 bytes of bs at off into five limbs of z at zOff.
     */
    public static void decode128(byte[] bs, int off, int[] z, int zOff) {
        int t0 = Pack.littleEndianToInt(bs, off);
        int t1 = Pack.littleEndianToInt(bs, off + 4);
        int t2 = Pack.littleEndianToInt(bs, off + 8);
        int t3 = Pack.littleEndianToInt(bs, off + 12);
        z[zOff] = t0 & M26;
        z[zOff + 1] = ((t1 << 6) | (t0 >>> 26)) & M26;
        z[zOff + 2] = ((t2 << 12) | (t1 >>> 20)) & M25;
        z[zOff + 3] = ((t3 << 19) | (t2 >>> 13)) & M26;
        z[zOff + 4] = t3 >>> 7;
    }

    /**
     * Five limbs of x at xOff into 16 bytes of bs at off.
     */
    public static void encode128(int[] x, int xOff, byte[] bs, int off) {
        int x0 = x[xOff];
        int x1 = x[xOff + 1];
        int x2 = x[xOff + 2];
        int x3 = x[xOff + 3];
        int x4 = x[xOff + 4];
        Pack.intToLittleEndian(x0 | (x1 << 26), bs, off);
        Pack.intToLittleEndian((x1 >>> 6) | (x2 << 20), bs, off + 4);
        Pack.intToLittleEndian((x2 >>> 12) | (x3 << 13), bs, off + 8);
        Pack.intToLittleEndian((x3 >>> 19) | (x4 << 7), bs, off + 12);
    }
}
