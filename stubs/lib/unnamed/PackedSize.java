// Stands for androidx.compose.ui.geometry.Size (boxed): least declaration for the library fragments.
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
