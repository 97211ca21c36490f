// Stands for the library argument and state checks (IllegalArgumentException, RuntimeException, IllegalStateException): least declaration for the library fragments.
package unnamed;

public final class LibraryChecks {
    private LibraryChecks() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * A library consistency check that failed (throws RuntimeException).
     */
    public static void invalid(String message) {
        throw new RuntimeException(message);
    }

    /**
     * A library state check that failed, e.g. inverting zero (throws IllegalStateException).
     */
    public static void raise() {
        throw new IllegalStateException();
    }
}
