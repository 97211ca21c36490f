// Stands for androidx.compose.foundation.text.LegacyTextFieldState: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Both getters throw here; LegacyTextFieldState returns stored values instead.
 */
public class FieldState {
    public MutableState showSelection;
    public MutableState showHandles;
    public InputSession inputSession;
    public EditApplier processor;
    public Function1 onValueChange;

    /** LegacyTextFieldState.hasFocus. */
    public boolean hasFocus() {
        throw new UnsupportedOperationException();
    }

    public LayoutResultHolder layoutResult() {
        throw new UnsupportedOperationException();
    }
}
