// Stands for androidx.compose.ui.text.TextRange (companion): least declaration for the library fragments.
package unnamed;

public final class PackedRange {
    public static final long ZERO = 0L;
    public static int INIT_MARKER;

    private PackedRange() {
    }

    public static boolean equalsRange(long a, long b) {
        return a == b;
    }
}
