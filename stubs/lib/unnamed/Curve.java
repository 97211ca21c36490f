// Stands for org.bouncycastle.math.ec.ECCurve: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.field.FiniteField;

public abstract class Curve {
    public final FiniteField field;
    public FieldElement a;
    public FieldElement b;
    public BigInteger order;
    public BigInteger cofactor;
    public int coord;

    protected Curve(FiniteField field) {
        this.field = field;
    }

    /**
     * A fresh curve of the same kind.
     */
    public abstract Curve cloneCurve();

    /**
     * A lookup table over the first count points.
     */
    public abstract PointTable createCacheSafeLookupTable(Point[] points, int count);

    /**
     * A point with the initial z coordinates.
     */
    public abstract Point createRawPoint(FieldElement x, FieldElement y);

    public abstract Point createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract FieldElement fromBigInteger(BigInteger value);

    /**
     * Bytes per encoded field element.
     */
    public abstract int getFieldElementEncodingLength();

    /**
     * Bits per field element.
     */
    public abstract int getFieldSize();

    public abstract Point getInfinity();

    public abstract FieldElement randomFieldElementMult(SecureRandom random);

    public abstract boolean supportsCoordinateSystem(int coordinateSystem);

    public abstract BigInteger getQ();
}
