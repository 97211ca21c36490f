// Stands for org.bouncycastle.asn1.ASN1TaggedObject: least declaration for the library fragments.
package unnamed;

public interface TaggedValue {

    /**
     * The object under the tag (ASN1TaggedObject.getExplicitBaseObject).
     */
    Asn1Value getBaseObject();
}
