// Stands for an R8-merged Compose class chosen by an int kind (ConfigHelper.VARIANT_NINE), whose static h is a library argument check: least declaration for the library fragments.
package unnamed;

public final class rr {
    public final int kind;

    public rr(int kind) {
        this.kind = kind;
    }

    /**
     * Throws IllegalArgumentException with message (the library fragments' argument checks).
     */
    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
