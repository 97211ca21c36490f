// Stands for androidx.compose.ui.text.input.TextFieldValue: least declaration for the library fragments.
package unnamed;

public final class TextValue {
    /** The packed TextRange of the selection. */
    public long selection;
    public RichText text;
}
