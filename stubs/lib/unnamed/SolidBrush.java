// Stands for androidx.compose.ui.graphics.SolidColor (value: the packed colour): least declaration for the library fragments.
package unnamed;

public final class SolidBrush {
    public long color;
}
