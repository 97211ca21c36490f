// Stands for androidx.compose.foundation.text.CoreTextFieldSemanticsModifierNode: least declaration for the library fragments.
package unnamed;

public class TextFieldNode {
    public FieldState fieldState;
    public boolean editable;
    public FieldValue value;

    public static void replaceText(FieldState state, String text, boolean editable) {
        throw new UnsupportedOperationException();
    }
}
