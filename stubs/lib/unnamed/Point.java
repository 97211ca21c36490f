// Stands for org.bouncycastle.math.ec.ECPoint: least declaration for the library fragments.
package unnamed;

public abstract class Point {
    public final Curve curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;

    protected Point(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }
}
