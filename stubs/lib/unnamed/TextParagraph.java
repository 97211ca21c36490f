// Stands for androidx.compose.ui.text.Paragraph: least declaration for the library fragments.
package unnamed;

public interface TextParagraph {
}
