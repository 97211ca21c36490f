// Stands for org.bouncycastle.math.ec.custom.sec.SecT193Field and org.bouncycastle.math.raw.Interleave: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT193Field;
import org.bouncycastle.math.raw.Interleave;

/**
 * Arithmetic in GF(2^193): elements are four longs, unreduced products eight.
 */
public final class GF2Ops {

    private GF2Ops() {
    }

    /**
     * Interleave.unshuffle: even bits to the low half, odd bits to the high half.
     */
    public static long spread(long x) {
        return Interleave.unshuffle(x);
    }

    /**
     * Unreduced square of x into zz (SecT193Field.implSquare).
     */
    public static void square(long[] x, long[] zz) {
        Field.squareExt(x, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT193Field.reduce(xx, z);
    }

    public static void squareN(int n, long[] x, long[] z) {
        SecT193Field.squareN(x, n, z);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT193Field.multiply(x, y, z);
    }

    /**
     * SecT193Field.addExt: zz = xx + yy.
     */
    public static void addTo(long[] xx, long[] yy, long[] zz) {
        SecT193Field.addExt(xx, yy, zz);
    }

    /**
     * Unreduced product of x and y into zz (SecT193Field.implMultiply); zz must start zeroed.
     */
    public static void multiplyUnreduced(long[] x, long[] y, long[] zz) {
        Field.multiplyExt(x, y, zz);
    }

    /**
     * Reaches SecT193Field's protected unreduced helpers.
     */
    private static final class Field extends SecT193Field {

        static void squareExt(long[] x, long[] zz) {
            implSquare(x, zz);
        }

        static void multiplyExt(long[] x, long[] y, long[] zz) {
            implMultiply(x, y, zz);
        }
    }
}
