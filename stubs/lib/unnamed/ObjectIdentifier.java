// Stands for org.bouncycastle.asn1.ASN1ObjectIdentifier: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectIdentifier extends ASN1ObjectIdentifier {

    public ObjectIdentifier(String identifier) {
        super(identifier);
    }
}
