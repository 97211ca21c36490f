// Stands for org.bouncycastle.asn1.ASN1Object: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * The fragments name ASN1Object.toASN1Primitive() twice: toPrimitive and toAsn1Object. Each
 * subclass overrides one of them, and the other hands on to it.
 */
public abstract class Asn1Base extends ASN1Object implements Asn1Value {

    public Asn1Primitive toPrimitive() {
        return toAsn1Object();
    }

    public Asn1Object toAsn1Object() {
        return (Asn1Object) toPrimitive();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return (ASN1Primitive) toPrimitive();
    }
}
