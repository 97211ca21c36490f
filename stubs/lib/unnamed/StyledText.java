// Stands for androidx.compose.ui.text.AnnotatedString: least declaration for the library fragments.
package unnamed;

public class StyledText {
    public final String text;

    public StyledText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
