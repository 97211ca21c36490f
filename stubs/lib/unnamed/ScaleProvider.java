// Stands for a Compose size/scale interface (Painter.intrinsicSize, ContentScale): least declaration for the library fragments.
package unnamed;

public interface ScaleProvider {
    /** Packed Size; by default Size.Unspecified (two Float.NaN bit patterns). */
    default long getDefaultSize() {
        return 0x7FC000007FC00000L;
    }
}
