// Stands for org.bouncycastle.asn1.ASN1Set (PrivateKeyImpl's name for the attributes set): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1Set;

public abstract class AlgorithmInfo extends ASN1Set {
}
