// Stands for org.bouncycastle.asn1.BERTaggedObject: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.BERTaggedObject;

public class TaggedEncoding extends BERTaggedObject {

    public TaggedEncoding(boolean explicit, int tagNo, Asn1Value obj) {
        super(explicit, tagNo, obj);
    }
}
