// Stands for org.bouncycastle.math.ec.custom.sec.SecP192K1FieldElement: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.ec.custom.sec.SecP192K1FieldElement;
import org.bouncycastle.math.raw.Nat192;

public final class Element192 extends FieldElement {
    /**
     * The field prime q of secp192k1.
     */
    public static final BigInteger Q = SecP192K1FieldElement.Q;

    /**
     * Six 32-bit limbs, least significant first.
     */
    public final int[] limbs;

    public Element192(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP192K1FieldElement");
        }
        this.limbs = SecP192K1Field.fromBigInteger(x);
    }

    public Element192(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat192.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public FieldElement invert() {
        int[] z = Nat192.create();
        SecP192K1Field.inv(limbs, z);
        return new Element192(z);
    }
}
