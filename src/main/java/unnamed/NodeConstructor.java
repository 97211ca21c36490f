package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The factory a Layout hands to Composer.createNode: ComposeUiNode.Constructor. */
public interface NodeConstructor extends Function0<ComposeUiNode> {
}
