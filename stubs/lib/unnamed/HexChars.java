// Stands for okio's hex digit decoder (decodeHexDigit): least declaration for the library fragments.
package unnamed;

public final class HexChars {
    private HexChars() {
    }

    public static int digit(char c) {
        int value = Character.digit(c, 16);
        if (value == -1) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
