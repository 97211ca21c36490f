// Stands for androidx.compose.ui.graphics.colorspace.ColorModel (equals-impl0, toString-impl): least declaration for the library fragments.
package unnamed;

public final class ColorModels {
    private ColorModels() {
    }

    /** ColorModel equals */
    public static boolean equalsImpl(long a, long b) {
        return a == b;
    }

    /** ColorModel toString */
    public static String toStringImpl(long model) {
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
}
