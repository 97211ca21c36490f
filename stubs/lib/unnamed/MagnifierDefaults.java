// Stands for foundation's SelectionMagnifier statics (UnspecifiedSafeOffsetVectorConverter, OffsetDisplacementThreshold): least declaration for the library fragments.
package unnamed;

public final class MagnifierDefaults {
    public static final OffsetConverter converter = new OffsetConverter();
    /** Offset(0.01f, 0.01f), packed. */
    public static final long displacementThreshold =
            ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 0xFFFFFFFFL);

    private MagnifierDefaults() {
    }
}
