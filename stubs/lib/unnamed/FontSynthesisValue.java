// Stands for androidx.compose.ui.text.font.FontSynthesis (boxed; 0xFFFF is All): least declaration for the library fragments.
package unnamed;

public final class FontSynthesisValue {
    public final int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }
}
