// Stands for androidx.work.impl.model.WorkSpec: least declaration for the library fragments.
package unnamed;

/**
 * j is the work's constraints.
 */
public class cm3 {
    public final Constraints j;

    public cm3(Constraints j) {
        this.j = j;
    }

    /**
     * Stands for androidx.work.Constraints: a is the required network type.
     */
    public static class Constraints {
        public final ry1 a;

        public Constraints(ry1 a) {
            this.a = a;
        }
    }
}
