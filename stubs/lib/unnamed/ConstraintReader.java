// Stands for androidx.compose.ui.unit.Constraints (getMaxWidth, getMaxHeight): least declaration for the library fragments.
package unnamed;

public final class ConstraintReader {
    private ConstraintReader() {
    }

    public static int maxWidth(long constraints) {
        throw new UnsupportedOperationException();
    }

    public static int maxHeight(long constraints) {
        throw new UnsupportedOperationException();
    }
}
