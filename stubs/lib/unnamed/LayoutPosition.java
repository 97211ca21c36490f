// Stands for androidx.compose.ui.layout.LayoutCoordinates: least declaration for the library fragments.
package unnamed;

public interface LayoutPosition {
}
