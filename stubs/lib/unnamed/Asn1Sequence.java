// Stands for org.bouncycastle.asn1.ASN1Sequence: least declaration for the library fragments.
package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BERSequence;

public interface Asn1Sequence extends Asn1Object {

    Enumeration getObjects();

    /**
     * Any other input is read by the real ASN1Sequence.getInstance, and its elements are copied
     * into an IndefiniteSequence (BER input) or a DefiniteSequence.
     */
    static Asn1Sequence getInstance(Object obj) {
        if (obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        ASN1Sequence sequence = ASN1Sequence.getInstance(obj);
        ASN1EncodableVector vector = new ASN1EncodableVector(sequence.size());
        vector.addAll(sequence.toArray());
        if (sequence instanceof BERSequence) {
            return new IndefiniteSequence(vector);
        }
        return new DefiniteSequence(vector);
    }
}
