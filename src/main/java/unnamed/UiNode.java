package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The holder the inlined Layout code null-checks before it reads the node setters (as NodeFactories). */
public final class UiNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNode() {
    }
}
