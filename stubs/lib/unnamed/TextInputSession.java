// Stands for androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter: least declaration for the library fragments.
package unnamed;

public class TextInputSession {
    public TextFieldModifierNode activeNode;

    public void release(TextFieldModifierNode node) {
        throw new UnsupportedOperationException();
    }
}
