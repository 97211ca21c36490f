// Stands for the hash step of a Kotlin data class hashCode (31 * h + Long.hashCode): least declaration for the library fragments.
package unnamed;

public final class LongHashMix {
    private LongHashMix() {
    }

    public static int mix(int acc, int mul, long value) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
