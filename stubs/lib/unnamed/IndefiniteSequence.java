// Stands for org.bouncycastle.asn1.BERSequence: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERSequence;

public class IndefiniteSequence extends BERSequence implements Asn1Sequence {

    public IndefiniteSequence(ASN1EncodableVector elements) {
        super(elements);
    }
}
