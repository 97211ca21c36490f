// Stands for androidx.compose.ui.geometry.Offset (boxed; value is the packed offset): least declaration for the library fragments.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
