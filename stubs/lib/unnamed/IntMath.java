// Stands for an unidentified library int helper (org.bouncycastle.math.raw.Mod-like): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.raw.Mod;

public final class IntMath {
    private IntMath() {
    }

    public static int bitLength(int value) {
        return 32 - Integer.numberOfLeadingZeros(value);
    }

    /** The inverse of an odd value modulo 2^32. */
    public static int inverse(int value) {
        return Mod.inverse32(value);
    }
}
