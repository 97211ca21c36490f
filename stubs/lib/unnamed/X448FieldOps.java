// Stands for org.bouncycastle.math.ec.rfc7748.X448Field (its private reduce): least declaration for the library fragments.
package unnamed;

/**
 * Field elements are 16 limbs of 28 bits, as in X448Field.
 */
public final class X448FieldOps {
    private static final int M28 = 0x0FFFFFFF;
    private static final long U32 = 0xFFFFFFFFL;

    private X448FieldOps() {
    }

    /**
     * X448Field's private reduce(z, x): folds the bits above limb 15 back in, adding x times p's
     * low part. Calling it with 1 and then -1 is X448Field.normalize.
     */
    public static void reduce(int x, int[] z) {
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
}
