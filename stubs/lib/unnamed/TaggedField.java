// Stands for org.bouncycastle.asn1.DERTaggedObject: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.DERTaggedObject;

public class TaggedField extends DERTaggedObject {

    /**
     * explicitness follows BouncyCastle's internal codes: 1 declared explicit, 2 declared implicit.
     */
    public TaggedField(int explicitness, int tagClass, int tagNo, AlgorithmIdentifier obj) {
        super(explicitness == 1, tagClass, tagNo, obj);
    }
}
