// Stands for org.bouncycastle.math.ec.custom.sec.SecP192K1Point: least declaration for the library fragments.
package unnamed;

public final class SecP192K1Point extends Point {

    /**
     * Starts with the curve's initial z coordinates, as ECPoint(curve, x, y) does.
     */
    public SecP192K1Point(Sect193Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y, Sect193Curve.SECP192K1_AFFINE_ZS);
    }

    public SecP192K1Point(Sect193Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
