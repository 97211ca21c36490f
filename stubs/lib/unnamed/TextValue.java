// Stands for androidx.compose.ui.text.input.TextFieldValue: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class TextValue {
    /** The packed TextRange of the selection. */
    public long selection;
    public AnnotatedString text;
}
