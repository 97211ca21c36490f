// Stands for androidx.compose.ui.text.input.TextFieldValue: least declaration for the library fragments.
package unnamed;

public class FieldValue {
    public final StyledText content;
    public final long selection;

    public FieldValue(String text, long selection, int mask) {
        this.content = new StyledText(text);
        this.selection = selection;
    }
}
