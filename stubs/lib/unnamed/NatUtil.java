// Stands for org.bouncycastle.util.Pack and org.bouncycastle.math.raw.Nat256 (64-bit helpers): least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;

public final class NatUtil {

    private NatUtil() {
    }

    /**
     * Pack.littleEndianToInt: count little-endian words from bs at off into ns at nOff.
     */
    public static void decodeBytes(byte[] bs, int off, int[] ns, int nOff, int count) {
        Pack.littleEndianToInt(bs, off, ns, nOff, count);
    }

    public static BigInteger toBigInteger(long[] x) {
        return Nat256.toBigInteger64(x);
    }

    public static boolean isZeroLongs(long[] x) {
        return Nat256.isZero64(x);
    }

    public static boolean isOneLongs(long[] x) {
        return Nat256.isOne64(x);
    }

    public static boolean equalLongs(long[] x, long[] y) {
        return Nat256.eq64(x, y);
    }

    public static void copyLongs(long[] x, long[] z) {
        Nat256.copy64(x, z);
    }
}
