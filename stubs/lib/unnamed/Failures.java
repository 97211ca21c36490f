// Stands for the Kotlin precondition helpers (error, require) and the exhaustive-when throw: least declaration for the library fragments and the UI bodies.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A when over a sealed type met a subtype it does not list. */
    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
