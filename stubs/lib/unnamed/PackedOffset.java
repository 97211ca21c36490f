// Stands for androidx.compose.ui.unit.IntOffset (boxed): least declaration for the library fragments.
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}
