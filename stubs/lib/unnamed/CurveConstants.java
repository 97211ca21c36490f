// Stands for org.bouncycastle.math.ec.ECConstants: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECConstants;

public final class CurveConstants {
    public static final BigInteger COEFFICIENT_A = ECConstants.ZERO;
    public static final BigInteger COEFFICIENT_ONE = ECConstants.ONE;

    private CurveConstants() {
    }
}
