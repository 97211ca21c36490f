// Stands for org.bouncycastle.asn1.ASN1EncodableVector: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class ValueVector extends ASN1EncodableVector {

    public ValueVector(int initialCapacity) {
        super(initialCapacity);
    }
}
