// Stands for androidx.compose.ui.Modifier.Node: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNodeBase extends Modifier.Node {
}
