// Stands for androidx.compose.ui.unit.Dp (equals, toString): least declaration for the library fragments.
package unnamed;

public final class DpUnits {
    private DpUnits() {
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
