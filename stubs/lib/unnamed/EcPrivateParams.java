// Stands for org.bouncycastle.crypto.params.ECPrivateKeyParameters: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class EcPrivateParams implements CipherParameters {
    public final EcDomain domain;

    public EcPrivateParams(EcDomain domain) {
        this.domain = domain;
    }
}
