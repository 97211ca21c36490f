package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The holder the inlined Layout code null-checks before it reads the node constructor. */
public final class NodeFactories {
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    private NodeFactories() {
    }
}
