// Stands for androidx.compose.ui.text.AnnotatedString (autofill text): least declaration for the library fragments.
package unnamed;

public interface InputText {
}
