// Stands for shared library error helpers: least declaration for the library fragments.
package unnamed;

public final class ErrorHelper {

    private ErrorHelper() {
    }

    /**
     * A key length that does not match its parameter set: throws IllegalArgumentException with
     * prefix followed by the parameter set's name.
     */
    public static void reportLengthMismatch(String prefix, String name, int expected, int actual) {
        throw new IllegalArgumentException(prefix + name);
    }

    /**
     * An exhaustive when that matched nothing (kotlin.NoWhenBranchMatchedException).
     */
    public static void reportUnexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
