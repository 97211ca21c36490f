// Stands for kotlin.PreconditionsKt (error): least declaration for the library fragments.
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
