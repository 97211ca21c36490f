// Stands for an unidentified library int helper: least declaration for the library fragments.
package unnamed;

public final class IntMath {
    private IntMath() {
    }

    public static int bitLength(int value) {
        return 32 - Integer.numberOfLeadingZeros(value);
    }
}
