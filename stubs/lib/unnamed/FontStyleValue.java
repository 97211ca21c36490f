// Stands for androidx.compose.ui.text.font.FontStyle (boxed; value 0 normal, 1 italic): least declaration for the library fragments.
package unnamed;

public final class FontStyleValue {
    public final int value;

    public FontStyleValue(int value) {
        this.value = value;
    }
}
