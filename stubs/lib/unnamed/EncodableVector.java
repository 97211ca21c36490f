// Stands for org.bouncycastle.asn1.ASN1EncodableVector (CertificateSequence's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class EncodableVector extends ASN1EncodableVector {

    public EncodableVector(int initialCapacity) {
        super(initialCapacity);
    }
}
