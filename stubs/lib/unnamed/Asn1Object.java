// Stands for org.bouncycastle.asn1.ASN1Primitive (CertificateSequence's name for it): least declaration for the library fragments.
package unnamed;

public interface Asn1Object extends Asn1Primitive {
}
