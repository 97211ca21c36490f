// Stands for androidx.compose.foundation.layout.Arrangement.Horizontal: least declaration for the library fragments.
package unnamed;

public interface HorizontalArrangement {
    void applyLayoutDirection(LayoutContainer container, int size, int[] sizes, LayoutDir layoutDirection, int[] outPositions);
}
