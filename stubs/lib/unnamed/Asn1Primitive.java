// Stands for org.bouncycastle.asn1.ASN1Primitive: least declaration for the library fragments.
package unnamed;

public interface Asn1Primitive extends Asn1Value {
}
