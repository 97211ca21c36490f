// Stands for the equals of a Compose Long value class: least declaration for the library fragments.
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
