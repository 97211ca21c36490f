package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * A SEQUENCE of an object identifier, followed by optional content under explicit tag 0. ber
 * selects the indefinite-length form.
 */
public final class Asn1OptionalSequence extends Asn1Base implements PKCSObjectIdentifiers {
    public ASN1ObjectIdentifier identifier;
    public Asn1Value content;
    public boolean ber;

    /**
     * Leaves ber false, so toPrimitive emits the definite-length form.
     */
    public Asn1OptionalSequence() {
    }

    public Asn1OptionalSequence(ASN1ObjectIdentifier identifier, Asn1Base content)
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
            Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
            Asn1OptionalSequence result = new Asn1OptionalSequence();
            result.ber = true;
            Enumeration elements = sequence.getObjects();
            result.identifier = (ASN1ObjectIdentifier) elements.nextElement();
            if (elements.hasMoreElements()) {
                result.content = ((TaggedValue) elements.nextElement()).getBaseObject();
            }
            result.ber = sequence instanceof IndefiniteSequence;
            return result;
        }
        return null;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.identifier);
        Asn1Value value = this.content;
        if (value != null) {
            vector.add(new BERTaggedObject(true, 0, value));
        }
        if (this.ber) {
            return new IndefiniteSequence(vector);
        }
        DefiniteSequence sequence = new DefiniteSequence(vector);
        sequence.contentsLength = -1;
        return sequence;
    }
}
