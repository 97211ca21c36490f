// Stands for androidx.compose.ui.unit.Density: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.unit.Density;

public interface LayoutContainer extends Density {
}
