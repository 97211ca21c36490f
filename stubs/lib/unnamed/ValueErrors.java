// Stands for kotlin.PreconditionsKt (error with a value): least declaration for the library fragments.
package unnamed;

public final class ValueErrors {
    private ValueErrors() {
    }

    public static void raise(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
