// Stands for a Compose class chosen by an int kind (ConfigHelper.VARIANT_NINE), whose static fail is a library argument check: least declaration for the library fragments.
package unnamed;

public final class KindedHelper {
    public final int kind;

    public KindedHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Throws IllegalArgumentException with message (the library fragments' argument checks).
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
