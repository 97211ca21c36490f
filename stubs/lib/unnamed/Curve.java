// Stands for org.bouncycastle.math.ec.ECCurve: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.field.FiniteField;

public abstract class Curve {
    public final FiniteField field;
    public FieldElement coefficientA;
    public FieldElement coefficientB;
    public BigInteger orderValue;
    public BigInteger cofactorValue;
    public int coordSystem;

    protected Curve(FiniteField field) {
        this.field = field;
    }

    /**
     * A fresh curve of the same kind (cloneCurve).
     */
    public abstract Curve newCurve();

    /**
     * createCacheSafeLookupTable over the first count points.
     */
    public abstract PointTable createPoints(Point[] points, int count);

    /**
     * createRawPoint with the initial z coordinates.
     */
    public abstract Point createPoint(FieldElement x, FieldElement y);

    public abstract Point createPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract FieldElement fromBigInteger(BigInteger value);

    /**
     * Bytes per encoded field element (getFieldElementEncodingLength).
     */
    public abstract int getFieldSize();

    /**
     * Bits per field element (ECCurve.getFieldSize).
     */
    public abstract int getCoordinateBits();

    public abstract Point getInfinity();

    public abstract FieldElement randomElement(SecureRandom random);

    public abstract boolean supportsCoordinate(int coordinateSystem);

    public abstract BigInteger getOrder();
}
