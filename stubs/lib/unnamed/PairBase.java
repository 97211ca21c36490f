// Stands for androidx.compose.ui.node.ModifierNodeElement: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

public abstract class PairBase extends ModifierNodeElement<ModifierNodeBase> {
    public abstract ModifierNodeBase createNode();

    public abstract void copyInto(ModifierNodeBase node);

    @Override
    public ModifierNodeBase create() {
        return createNode();
    }

    @Override
    public void update(ModifierNodeBase node) {
        copyInto(node);
    }
}
