// Stands for org.bouncycastle.crypto.params.ECPrivateKeyParameters (KeyAgreementEngine's misleading name for it): least declaration for the library fragments.
package unnamed;

public class PublicKeyParams implements AgreementKey {
    public final EcDomain domain;

    public PublicKeyParams(EcDomain domain) {
        this.domain = domain;
    }
}
