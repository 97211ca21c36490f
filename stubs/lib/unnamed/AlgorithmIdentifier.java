// Stands for org.bouncycastle.asn1.ASN1Set (CertificateSequence's misleading name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1Set;

public abstract class AlgorithmIdentifier extends ASN1Set {
}
