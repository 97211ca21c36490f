// Stands for androidx.compose.ui.Modifier (a context-menu item's modifier): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Modifier;

public interface DecorationStyle extends Modifier {
}
