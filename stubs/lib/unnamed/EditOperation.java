// Stands for androidx.compose.ui.text.input.EditCommand: least declaration for the library fragments.
package unnamed;

public interface EditOperation {
}
