// Stands for a Compose holder of the default androidx.compose.ui.unit.LayoutDirection: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDirectionProvider {
    LayoutDirection getLayoutDirection();
}
