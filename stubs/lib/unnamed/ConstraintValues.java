// Stands for androidx.compose.ui.unit.ConstraintsKt: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class ConstraintValues {
    private ConstraintValues() {
    }

    /**
     * Constraints$default: mask bits 1, 2, 4, 8 leave minWidth, maxWidth, minHeight, maxHeight at
     * their defaults (0 and Constraints.Infinity).
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return ConstraintsKt.Constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
