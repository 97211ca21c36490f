// Stands for androidx.compose.foundation.text.selection.TextFieldSelectionManager: least declaration for the library fragments.
package unnamed;

public interface TextStateHolder {
}
