// Stands for org.bouncycastle.math.ec.custom.sec.SecP192K1Field.P: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP192K1FieldElement;
import org.bouncycastle.math.raw.Nat192;

public final class NatConstants {
    /**
     * The secp192k1 field prime in six 32-bit limbs, least significant first.
     */
    public static final int[] MODULUS = Nat192.fromBigInteger(SecP192K1FieldElement.Q);

    private NatConstants() {
    }
}
