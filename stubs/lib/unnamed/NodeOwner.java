// Stands for androidx.compose.ui.node.DelegatableNode (getNode): least declaration for the library fragments.
package unnamed;

public interface NodeOwner {
    WrappedNode getNode();
}
