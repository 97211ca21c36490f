// Stands for org.bouncycastle.asn1.BERSequence (CertificateSequence's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERSequence;

public class SequenceBuilder extends BERSequence implements Asn1Object {

    public SequenceBuilder(ASN1EncodableVector elements) {
        super(elements);
    }
}
