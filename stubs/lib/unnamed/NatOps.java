// Stands for org.bouncycastle.math.raw.Nat (isZero as an int flag): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.raw.Nat;

public final class NatOps {

    private NatOps() {
    }

    /**
     * 1 when the len words of x are all zero, otherwise 0.
     */
    public static int isZeroInt(int len, int[] x) {
        return Nat.isZero(len, x) ? 1 : 0;
    }
}
