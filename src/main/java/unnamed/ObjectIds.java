/*
 * Holds three ASN.1 object identifier constants built with Bouncy Castle. All three share one arc
 * prefix, and primaryOid comes from a static factory.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds {
    /**
     * Created during interface initialisation, so a parse failure in the factory would surface as
     * an initialisation error.
     */
    public static final ASN1ObjectIdentifier primaryOid = createPrimaryOid();

    // The first three identifiers are created and discarded.
    static ASN1ObjectIdentifier createPrimaryOid() {
        new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
        new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
        new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
        return new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    }
    public static final ASN1ObjectIdentifier secondaryOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    public static final ASN1ObjectIdentifier tertiaryOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
