// Stands for org.bouncycastle.asn1.ASN1Integer: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;

public class IntegerNode extends ASN1Integer {
    public static final Object SHARED = new Object();

    public IntegerNode(BigInteger value) {
        super(value);
    }

    public BigInteger value() {
        return getValue();
    }
}
