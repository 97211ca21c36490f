// Stands for kotlin's error()/check() (throw IllegalStateException): least declaration for the library fragments.
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
