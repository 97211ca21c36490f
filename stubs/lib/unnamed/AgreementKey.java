// Stands for org.bouncycastle.crypto.CipherParameters (KeyAgreementEngine's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public interface AgreementKey extends CipherParameters {
}
