// Stands for org.bouncycastle.asn1.DERSequence: least declaration for the library fragments.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence extends DERSequence {
    public int encodedLength;

    public PairSequence(ASN1Encodable first, ASN1Encodable second, int unused) {
        super(new ASN1Encodable[]{first, second});
    }

    /**
     * Wraps the IOException that ASN1Object.getEncoded declares in an UncheckedIOException.
     */
    public byte[] encode(String encoding) {
        try {
            return getEncoded(encoding);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
