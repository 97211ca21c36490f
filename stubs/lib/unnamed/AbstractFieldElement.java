// Stands for org.bouncycastle.math.ec.ECFieldElement.AbstractF2m: least declaration for the library fragments.
package unnamed;

/**
 * The fragment's names for ECFieldElement's methods; the BouncyCastle name is given where it
 * differs.
 */
public abstract class AbstractFieldElement extends FieldElement {

    /**
     * The argument is R8 residue and is not kept.
     */
    protected AbstractFieldElement(int unused) {
    }

    /**
     * trace.
     */
    public abstract int toBit();

    public abstract boolean testBitZero();

    /**
     * hasFastTrace.
     */
    public abstract boolean usesNormalBasis();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract FieldElement addOne();

    /**
     * sqrt.
     */
    public abstract FieldElement frobeniusTwist();

    public abstract FieldElement add(FieldElement element);

    public abstract FieldElement square();

    public abstract FieldElement halfTrace();

    /**
     * squarePow.
     */
    public abstract FieldElement squareRepeated(int count);

    /**
     * squarePlusProduct: this squared plus x times y.
     */
    public abstract FieldElement multiply(FieldElement x, FieldElement y);

    /**
     * multiplyPlusProduct: this times b plus x times y.
     */
    public abstract FieldElement multiplyAndAdd(FieldElement b, FieldElement x, FieldElement y);

    /**
     * multiplyMinusProduct.
     */
    public abstract FieldElement multiplyAndSubtract(FieldElement b, FieldElement x, FieldElement y);

    /**
     * multiply.
     */
    public abstract FieldElement multiplyBy(FieldElement element);

    public abstract FieldElement divide(FieldElement element);

    public abstract FieldElement normalize();
}
