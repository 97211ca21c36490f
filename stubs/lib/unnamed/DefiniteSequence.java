// Stands for org.bouncycastle.asn1.DLSequence: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DLSequence;

public class DefiniteSequence extends DLSequence {

    /**
     * Cached length of the contents; -1 means not yet computed.
     */
    public int contentsLength = -1;

    public DefiniteSequence(ASN1EncodableVector elements) {
        super(elements);
    }
}
