// Stands for the hash steps of a Kotlin data class hashCode: least declaration for the library fragments.
package unnamed;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixInt(int value, int acc, int mul) {
        return (acc + value) * mul;
    }

    public static int mixFloat(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }
}
