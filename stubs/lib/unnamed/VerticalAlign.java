// Stands for androidx.compose.ui.Alignment.Vertical: least declaration for the library fragments.
package unnamed;

public interface VerticalAlign {
}
