/*
 * A modifier node that claims a shared TextInputSession as its active input target and records its
 * latest layout coordinates in observable state.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

public final class TextFieldModifierNode extends Modifier.Node implements TextInputTarget, GlobalPositionAwareModifierNode {

    /**
     * These three fields are not final, so the node can be pointed at a new session, state or
     * selection manager.
     */
    public TextInputSession inputSession;
    public LegacyTextFieldState legacyTextFieldState;
    public TextFieldSelectionManager selectionManager;
    /**
     * Holds the last reported position; it is null until the first onGloballyPositioned call.
     */
    public final MutableState layoutResult;

    public TextFieldModifierNode(TextInputSession inputSession, LegacyTextFieldState legacyTextFieldState, TextFieldSelectionManager selectionManager) {
        this.inputSession = inputSession;
        this.legacyTextFieldState = legacyTextFieldState;
        this.selectionManager = selectionManager;
        this.layoutResult = StateFactory.mutableStateOf(null);
    }

    @Override
    public final void startInput() {
        TextInputSession session = this.inputSession;
        // If another node is already active, StateChecks.fail is called before this node claims
        // the session.
        if (session.activeNode != null) {
            StateChecks.fail("Expected textInputModifierNode to be null");
        }
        session.activeNode = this;
    }

    @Override
    public final void stopInput() {
        // Leaves the release of this node to the session.
        this.inputSession.release(this);
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinates position) {
        // Writes to MutableState, so readers of layoutResult see the new coordinates.
        this.layoutResult.setValue(position);
    }
}
