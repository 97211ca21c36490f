// Stands for org.bouncycastle.util.BigIntegers: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

public final class BigIntegers {
    private BigIntegers() {
    }

    public static int byteLength(BigInteger value) {
        return org.bouncycastle.util.BigIntegers.getUnsignedByteLength(value);
    }
}
