// Stands for org.bouncycastle.asn1.ASN1Sequence: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;

public final class SequenceNode {
    public final ASN1Sequence sequence;

    public SequenceNode(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public static SequenceNode parse(byte[] encoded) {
        return new SequenceNode(ASN1Sequence.getInstance(encoded));
    }

    public int size() {
        return sequence.size();
    }

    public Object elementAt(int index) {
        return new IntegerNode(ASN1Integer.getInstance(sequence.getObjectAt(index)).getValue());
    }
}
