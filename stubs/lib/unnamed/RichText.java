// Stands for androidx.compose.ui.text.AnnotatedString: least declaration for the library fragments.
package unnamed;

public final class RichText {
}
