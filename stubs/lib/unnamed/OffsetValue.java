// Stands for androidx.compose.ui.geometry.Offset (boxed; value is the packed offset): least declaration for the library fragments.
package unnamed;

public final class OffsetValue {
    public final long value;

    public OffsetValue(long value) {
        this.value = value;
    }
}
