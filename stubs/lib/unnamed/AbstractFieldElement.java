// Stands for org.bouncycastle.math.ec.ECFieldElement.AbstractF2m: least declaration for the library fragments.
package unnamed;

/**
 * ECFieldElement's methods under their BouncyCastle names.
 */
public abstract class AbstractFieldElement extends FieldElement {

    public abstract int trace();

    public abstract boolean testBitZero();

    public abstract boolean hasFastTrace();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract FieldElement addOne();

    public abstract FieldElement sqrt();

    public abstract FieldElement add(FieldElement element);

    public abstract FieldElement square();

    public abstract FieldElement halfTrace();

    public abstract FieldElement squarePow(int count);

    /**
     * This squared plus x times y.
     */
    public abstract FieldElement squarePlusProduct(FieldElement x, FieldElement y);

    /**
     * This times b plus x times y.
     */
    public abstract FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y);

    public abstract FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y);

    public abstract FieldElement multiply(FieldElement element);

    public abstract FieldElement divide(FieldElement element);

    public abstract FieldElement normalize();
}
