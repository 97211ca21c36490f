// Stands for androidx.compose.ui.text.font.TypefaceResult (its value, the typeface): least declaration for the library fragments.
package unnamed;

public class TypefaceResult {
    public final Object value;

    public TypefaceResult(Object value) {
        this.value = value;
    }
}
