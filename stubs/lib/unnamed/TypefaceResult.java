// Stands for androidx.compose.ui.text.font.TypefaceResult (its value, the typeface) and TypefaceResult.Immutable: least declaration for the library fragments.
package unnamed;

public class TypefaceResult {
    public final Object value;

    public TypefaceResult(Object value) {
        this.value = value;
    }

    /** A final result; any other may still change once its font loads. */
    public static final class Immutable extends TypefaceResult {
        public Immutable(Object value) {
            super(value);
        }
    }
}
