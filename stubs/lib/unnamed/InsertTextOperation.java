// Stands for androidx.compose.ui.text.input.CommitTextCommand: least declaration for the library fragments.
package unnamed;

public final class InsertTextOperation implements EditOperation {
    public final StyledText text;
    public final int newCursorPosition;

    public InsertTextOperation(StyledText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
