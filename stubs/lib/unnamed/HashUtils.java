// Stands for shared helpers (string concatenation and hash combining): least declaration for the library fragments.
package unnamed;

public final class HashUtils {

    private HashUtils() {
    }

    /**
     * prefix, value and suffix joined.
     */
    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a data class hashCode: (acc + value) * mul. */
    public static int combineInt(int value, int acc, int mul) {
        return (acc + value) * mul;
    }

    /** One step of a data class hashCode: (acc + Float.hashCode(value)) * mul. */
    public static int combineFloat(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }
}
