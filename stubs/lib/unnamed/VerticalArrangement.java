// Stands for androidx.compose.foundation.layout.Arrangement.Vertical: least declaration for the library fragments.
package unnamed;

public interface VerticalArrangement {
    void applyHorizontalLayout(int size, LayoutContainer container, int[] sizes, int[] outPositions);
}
