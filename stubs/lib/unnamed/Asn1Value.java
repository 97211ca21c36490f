// Stands for org.bouncycastle.asn1.ASN1Encodable: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

public interface Asn1Value extends ASN1Encodable {
}
