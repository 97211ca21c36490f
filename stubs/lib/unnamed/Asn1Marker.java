// Stands for org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public interface Asn1Marker extends PKCSObjectIdentifiers {
}
