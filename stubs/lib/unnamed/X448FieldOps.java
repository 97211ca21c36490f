// Stands for org.bouncycastle.math.ec.rfc7748.X448Field (named AppHelpers in KeyAgreementEngine's first commit): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.ec.rfc7748.X448Field;
import org.bouncycastle.util.Pack;

/**
 * Field elements are 16 limbs of 28 bits, as in X448Field.
 */
public final class X448FieldOps {
    private static final int M28 = 0x0FFFFFFF;
    private static final long U32 = 0xFFFFFFFFL;

    private X448FieldOps() {
    }

    /**
     * Little-endian 32-bit word at off.
     */
    public static int decode32(byte[] bs, int off) {
        return Pack.littleEndianToInt(bs, off);
    }

    public static void unpackFieldBytes(byte[] x, int[] z) {
        X448Field.decode(x, z);
    }

    public static void copyWords16(int xOff, int zOff, int[] x, int[] z) {
        X448Field.copy(x, xOff, z, zOff);
    }

    public static void addFieldWordsSimple(int[] x, int[] y, int[] z) {
        X448Field.add(x, y, z);
    }

    public static void subtractFieldWordsModP(int[] x, int[] y, int[] z) {
        X448Field.sub(x, y, z);
    }

    public static void multiplyFieldWordsModP(int[] x, int[] y, int[] z) {
        X448Field.mul(x, y, z);
    }

    public static void squareFieldWordsFast(int[] x, int[] z) {
        X448Field.sqr(x, z);
    }

    public static void multiplyFieldBySmall(int y, int[] x, int[] z) {
        X448Field.mul(x, y, z);
    }

    public static void conditionalSwapWords(int swap, int[] a, int[] b) {
        X448Field.cswap(swap, a, b);
    }

    public static void invertField(int[] x, int[] z) {
        X448Field.inv(x, z);
    }

    /**
     * X448Field's private reduce(z, x): folds the bits above limb 15 back in, adding x times p's
     * low part. Calling it with 1 and then -1 is X448Field.normalize.
     */
    public static void subtractFieldWords(int x, int[] z) {
        int t = z[15];
        int z15 = t & M28;
        t = (t >>> 28) + x;
        long cc = t;
        for (int i = 0; i < 8; ++i) {
            cc += z[i] & U32;
            z[i] = (int) cc & M28;
            cc >>= 28;
        }
        cc += t;
        for (int i = 8; i < 15; ++i) {
            cc += z[i] & U32;
            z[i] = (int) cc & M28;
            cc >>= 28;
        }
        z[15] = z15 + (int) cc;
    }

    public static void packFieldBytes(byte[] bs, int[] x) {
        X448Field.encode(x, bs);
    }
}
