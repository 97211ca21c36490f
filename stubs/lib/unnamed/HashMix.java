// Stands for the hash step of a Kotlin data class hashCode (31 * h + Float.hashCode): least declaration for the library fragments.
package unnamed;

public final class HashMix {
    private HashMix() {
    }

    public static int mix(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }
}
