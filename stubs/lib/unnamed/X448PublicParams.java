// Stands for org.bouncycastle.crypto.params.X448PublicKeyParameters: least declaration for the library fragments.
package unnamed;

public class X448PublicParams implements AgreementKey {
    public final byte[] encoded;

    public X448PublicParams(byte[] encoded) {
        this.encoded = encoded;
    }
}
