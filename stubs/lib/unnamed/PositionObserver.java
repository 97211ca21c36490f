// Stands for androidx.compose.ui.node.GlobalPositionAwareModifierNode: least declaration for the library fragments.
package unnamed;

public interface PositionObserver {
    void onPositioned(LayoutPosition position);
}
