// Stands for androidx.compose.ui.text.input.FinishComposingTextCommand: least declaration for the library fragments.
package unnamed;

public final class ClearAllOperation implements EditOperation {
}
