// Stands for androidx.compose.ui.text.input.TextFieldValue: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;

public class FieldValue {
    public final AnnotatedString content;
    public final long selection;

    public FieldValue(String text, long selection, int mask) {
        this.content = new AnnotatedString(text, Collections.emptyList());
        this.selection = selection;
    }
}
