package unnamed;

import okio.ByteString;

public abstract class PunycodeHelper {

    public static final ByteString acePrefix;

    static {
        ByteString empty = ByteString.EMPTY;
        acePrefix = CryptoProvider.fromString("xn--");
    }

    /**
     * When the flag is set, the delta is divided by 700, otherwise by 2, and then scaled / strLen
     * is added. For example, (1000, 1, true) gives scaled 1, a 2, and 72 / 40 = 1.
     */
    public static final int computeBias(int firstUnencoded, int strLen, boolean hasSpaceAfter) {
        int scaled = hasSpaceAfter ? firstUnencoded / 700 : firstUnencoded / 2;
        int a = scaled / strLen + scaled;
        int bias = 0;

        // The threshold is 35 * 26 / 2 = 455. Each pass divides by 35 and adds 36 to the bias.
        while (a > ((36 - 1) * 26) / 2) {
            a /= 36 - 1;
            bias += 36;
        }

        int numerator = (a * 36);
        int denominator = (a + 38);

        return numerator / denominator + bias;
    }

    public static final int digitToChar(int i) {
        if (i < 26) {
            return 97 + i;
        }

        if (i < 36) {
            // Digits 26 to 35 become 48 to 57, following 0 to 25 as 97 to 122. Anything from 36 up
            // throws.
            return 22 + i;
        }

        throw new IllegalStateException("unexpected digit: " + i);
    }
}
