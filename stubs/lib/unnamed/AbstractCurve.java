// Stands for org.bouncycastle.math.ec.ECCurve.AbstractFp: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteFields;

public abstract class AbstractCurve extends Curve {

    /**
     * q is the field prime.
     */
    protected AbstractCurve(BigInteger q) {
        super(FiniteFields.getPrimeField(q));
    }
}
