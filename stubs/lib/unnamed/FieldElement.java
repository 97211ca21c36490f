// Stands for org.bouncycastle.math.ec.ECFieldElement: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

public abstract class FieldElement {

    public abstract BigInteger toBigInteger();

    /**
     * Bits per element.
     */
    public abstract int getFieldSize();

    public abstract FieldElement invert();

    /**
     * The value big-endian in (getFieldSize() + 7) / 8 bytes at off.
     */
    public void encodeTo(byte[] buf, int off) {
        BigIntegers.asUnsignedByteArray(toBigInteger(), buf, off, (getFieldSize() + 7) / 8);
    }
}
