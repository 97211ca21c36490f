// Stands for androidx.compose.ui.text.input.TextInputSession: least declaration for the library fragments.
package unnamed;

public interface InputSession {
    void update(FieldValue oldValue, FieldValue newValue);
}
