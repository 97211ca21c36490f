// Stands for androidx.compose.ui.text.input.EditProcessor: least declaration for the library fragments.
package unnamed;

import java.util.List;

public interface EditApplier {
    FieldValue applyAll(List commands);
}
