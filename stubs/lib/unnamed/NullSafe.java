// Stands for kotlin.jvm.internal.Intrinsics (areEqual): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullSafe {
    private NullSafe() {
    }

    /** Null-safe equals: true when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
