// Stands for androidx.compose.ui.graphics.Shape: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public interface ShapeSpec extends Shape {
}
