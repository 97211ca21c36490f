// Stands for org.bouncycastle.math.raw.Nat: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;

public final class NatOps {

    private NatOps() {
    }

    /**
     * Nat.lessThan: 1 when x is less than y (len words each), otherwise 0.
     */
    public static int compare(int len, int[] x, int[] y) {
        return Nat.lessThan(len, x, y);
    }

    /**
     * 1 when the len words of x are all zero, otherwise 0.
     */
    public static int isZeroInt(int len, int[] x) {
        return Nat.isZero(len, x) ? 1 : 0;
    }

    /**
     * Nat.fromBigInteger64: x in 64-bit limbs, enough for bits bits.
     */
    public static long[] toLongs(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }
}
