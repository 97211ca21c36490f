// Stands for org.bouncycastle.pqc.crypto.falcon.FalconKeyParameters: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class KeyHolder extends AsymmetricKeyParameter {
    public final KeyType keyType;

    public KeyHolder(KeyType keyType, boolean isPrivate) {
        super(isPrivate);
        this.keyType = keyType;
    }
}
