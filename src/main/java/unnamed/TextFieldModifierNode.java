package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

public final class TextFieldModifierNode extends Modifier.Node implements TextInputTarget, GlobalPositionAwareModifierNode {

    public TextInputSession inputSession;
    public TextValueHolder textFieldValue;
    public TextStateHolder textFieldState;
    /**
     * Holds the last reported position; it is null until the first onGloballyPositioned call.
     */
    public final StateCell layoutResult;

    public TextFieldModifierNode(TextInputSession inputSession, TextValueHolder textFieldValue, TextStateHolder textFieldState) {
        this.inputSession = inputSession;
        this.textFieldValue = textFieldValue;
        this.textFieldState = textFieldState;
        this.layoutResult = StateFactory.create(null);
    }

    @Override
    public final void startInput() {
        TextInputSession session = this.inputSession;
        if (session.activeNode != null) {
            StateChecks.fail("Expected textInputModifierNode to be null");
        }
        session.activeNode = this;
    }

    @Override
    public final void stopInput() {
        this.inputSession.release(this);
    }

    @Override
    public final void onGloballyPositioned(LayoutCoordinates position) {
        this.layoutResult.setValue(position);
    }
}
