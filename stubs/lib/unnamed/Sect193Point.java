// Stands for org.bouncycastle.math.ec.custom.sec.SecP192K1Point: least declaration for the library fragments.
package unnamed;

/**
 * The trailing int of each constructor is R8 residue and is not kept.
 */
public final class Sect193Point extends Point {

    /**
     * Starts with the curve's initial z coordinates, as ECPoint(curve, x, y) does.
     */
    public Sect193Point(Sect193Curve curve, FieldElement x, FieldElement y, int unused) {
        super(curve, x, y, Sect193Curve.ALLOWED_COEFFICIENTS);
    }

    public Sect193Point(Sect193Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, int unused) {
        super(curve, x, y, zs);
    }
}
