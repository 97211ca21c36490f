// Stands for R8-merged Compose helpers (ColorModel equals/toString, Intrinsics.areEqual, RectangleShape): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class bd1 {
    /** RectangleShape */
    public static final gx2 V1 = null;

    private bd1() {
    }

    /** ColorModel equals */
    public static boolean R(long a, long b) {
        return a == b;
    }

    /** ColorModel toString */
    public static String K0(long model) {
        if (model == 0x300000000L) {
            return "Rgb";
        } else if (model == 0x300000001L) {
            return "Xyz";
        } else if (model == 0x300000002L) {
            return "Lab";
        } else if (model == 0x400000003L) {
            return "Cmyk";
        }
        return "Unknown";
    }

    /** Intrinsics.areEqual */
    public static boolean n(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
