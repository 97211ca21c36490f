// Stands for an R8 holder of static fields (B2 is kotlinx.coroutines.Job.Key): least declaration for the library fragments.
package unnamed;

public final class lh2 {
    public static final o70 B2 = new o70() {
        @Override
        public String toString() {
            return "Job.Key";
        }
    };

    private lh2() {
    }
}
