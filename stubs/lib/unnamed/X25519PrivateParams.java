// Stands for org.bouncycastle.crypto.params.X25519PrivateKeyParameters: least declaration for the library fragments.
package unnamed;

public class X25519PrivateParams implements AgreementKey {
    public final byte[] encoded;

    public X25519PrivateParams(byte[] encoded) {
        this.encoded = encoded;
    }
}
