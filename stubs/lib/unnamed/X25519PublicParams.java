// Stands for org.bouncycastle.crypto.params.X25519PublicKeyParameters: least declaration for the library fragments.
package unnamed;

public class X25519PublicParams implements AgreementKey {
    public final byte[] encoded;

    public X25519PublicParams(byte[] encoded) {
        this.encoded = encoded;
    }
}
