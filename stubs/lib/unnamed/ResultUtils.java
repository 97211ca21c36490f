// Stands for R8-outlined library helpers (here org.bouncycastle.math.raw.Nat192.copy): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.raw.Nat192;

public final class ResultUtils {

    private ResultUtils() {
    }

    /**
     * Nat192.copy: the six limbs of x into z at zOff.
     */
    public static void packInts(int zOff, int[] x, int[] z) {
        Nat192.copy(x, 0, z, zOff);
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags. */
    public static int mergeFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
