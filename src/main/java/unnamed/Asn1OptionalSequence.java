/*
 * Models an ASN.1 SEQUENCE that holds an object identifier and, optionally, one value wrapped in
 * an explicit [0] tag. getInstance parses an existing sequence into the three public fields.
 * toASN1Primitive rebuilds the sequence from those fields and uses the ber flag to choose between
 * BER and definite-length encoding.
 */
package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class Asn1OptionalSequence extends ASN1Object implements PKCSObjectIdentifiers {
    public ASN1ObjectIdentifier identifier;
    public ASN1Encodable content;
    public boolean ber;

    /**
     * Leaves ber false, so toASN1Primitive emits the definite-length form.
     */
    public Asn1OptionalSequence() {
    }

    /**
     * Sets ber to true, so an object built here encodes as a BER sequence unless ber is cleared
     * later.
     */
    public Asn1OptionalSequence(ASN1ObjectIdentifier identifier, ASN1Object content)
    {
        this.ber = true;
        this.identifier = identifier;
        this.content = content;
    }

    /**
     * Null gives null. The first element must be an ASN1ObjectIdentifier, and anything after the
     * second element is ignored. ber records whether the input was indefinite-length, so
     * re-encoding keeps that form.
     */
    public static Asn1OptionalSequence getInstance(Object obj) {
        if ((obj instanceof Asn1OptionalSequence)) {
            return (Asn1OptionalSequence) obj;
        }
        if (obj != null) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(obj);
            Asn1OptionalSequence result = new Asn1OptionalSequence();
            result.ber = true;
            Enumeration elements = sequence.getObjects();
            result.identifier = (ASN1ObjectIdentifier) elements.nextElement();
            if (elements.hasMoreElements()) {
                // The tag number of the second element is never checked. Any tagged object is
                // unwrapped to its explicit base, and an element that is not tagged throws
                // ClassCastException.
                result.content = ((ASN1TaggedObject) elements.nextElement()).getExplicitBaseObject();
            }
            // Overwrites the true value set above, so only the input's own sequence class decides
            // the flag.
            result.ber = sequence instanceof BERSequence;
            return result;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.identifier);
        ASN1Encodable value = this.content;
        if (value != null) {
            // Content is always wrapped explicitly under tag 0. With null content the sequence
            // holds only the identifier.
            vector.add(new BERTaggedObject(true, 0, value));
        }
        if (this.ber) {
            return new BERSequence(vector);
        }
        return new DLSequence(vector);
    }
}
