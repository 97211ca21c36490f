// Stands for androidx.compose.ui.Modifier: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Modifier;

public interface UiModifier extends Modifier {
}
