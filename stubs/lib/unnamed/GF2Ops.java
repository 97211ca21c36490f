// Stands for org.bouncycastle.math.ec.custom.sec.SecT193Field (its protected implSquare and implMultiply): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT193Field;

/**
 * Arithmetic in GF(2^193): elements are four longs, unreduced products eight.
 */
public final class GF2Ops {

    private GF2Ops() {
    }

    /**
     * Unreduced square of x into zz.
     */
    public static void implSquare(long[] x, long[] zz) {
        Field.squareExt(x, zz);
    }

    /**
     * Unreduced product of x and y into zz; zz must start zeroed.
     */
    public static void implMultiply(long[] x, long[] y, long[] zz) {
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
