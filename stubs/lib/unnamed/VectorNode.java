// Stands for androidx.compose.ui.graphics.vector.VectorNode: least declaration for the library fragments.
package unnamed;

public abstract class VectorNode {
}
