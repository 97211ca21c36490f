// Stands for the hash step of a Kotlin data class hashCode (31 * h + Long.hashCode): least declaration for the library fragments.
package unnamed;

public final class hf2 {
    private hf2() {
    }

    public static int e(int acc, int mul, long value) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
