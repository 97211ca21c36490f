// Stands for androidx.compose.ui.Modifier.Node (as ModifierNodeBase): least declaration for the library fragments.
package unnamed;

public abstract class ModifierNode extends ModifierNodeBase {
}
