// Stands for foundation's SelectionMagnifier statics (UnspecifiedSafeOffsetVectorConverter, OffsetDisplacementThreshold): least declaration for the library fragments.
package unnamed;

public final class ColorDefaults {
    public static final AnimationSpec spec = new AnimationSpec();
    /** Offset(0.01f, 0.01f), packed. */
    public static final long defaultColor =
            ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 0xFFFFFFFFL);

    private ColorDefaults() {
    }
}
