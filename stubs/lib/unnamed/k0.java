// Stands for org.bouncycastle.asn1.ASN1ObjectIdentifier (ObjectIds' name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class k0 extends ASN1ObjectIdentifier {

    public k0(String identifier) {
        super(identifier);
    }
}
