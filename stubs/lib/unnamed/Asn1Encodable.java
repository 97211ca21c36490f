// Stands for org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers (CertificateSequence's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public interface Asn1Encodable extends PKCSObjectIdentifiers {
}
