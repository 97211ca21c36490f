// Stands for androidx.compose.foundation.layout.CrossAxisAlignment.VerticalCrossAxisAlignment: least declaration for the library fragments.
package unnamed;

public class VerticalCrossAlignment {
    public final VerticalAlign vertical;

    public VerticalCrossAlignment(VerticalAlign vertical) {
        this.vertical = vertical;
    }
}
