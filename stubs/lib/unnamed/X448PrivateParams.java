// Stands for org.bouncycastle.crypto.params.X448PrivateKeyParameters: least declaration for the library fragments.
package unnamed;

public class X448PrivateParams implements AgreementKey {
    public final byte[] encoded;

    public X448PrivateParams(byte[] encoded) {
        this.encoded = encoded;
    }
}
